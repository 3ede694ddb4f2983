/*
 * Keys MainApplication's tracker map; each constant's name becomes the tracking id.
 */
package com.zennolix.operose;

/**
 * The kinds of analytics tracker the app keeps; MainApplication makes one of each.
 */
public enum TrackerType {
	APP_TRACKER
}

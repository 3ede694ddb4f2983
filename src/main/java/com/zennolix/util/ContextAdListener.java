/*
 * Ad listener base that stores the context passed to its constructor for subclasses to use.
 */
package com.zennolix.util;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * An ad listener that keeps the context it was made for.
 */
public class ContextAdListener extends AdListener {

	protected final Context context;

	public ContextAdListener(Context context) {
		this.context = context;
	}
}

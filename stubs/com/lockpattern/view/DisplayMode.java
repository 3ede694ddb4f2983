/* Stand-in for the lock pattern library's display modes. */
package com.lockpattern.view;

public enum DisplayMode {
	Correct, Wrong
}

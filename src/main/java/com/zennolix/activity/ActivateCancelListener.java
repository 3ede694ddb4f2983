/*
 * Click listener that keeps the MainActivity it was built with; a click on its view changes
 * nothing.
 */
package com.zennolix.activity;

import android.view.View;

final class ActivateCancelListener implements View.OnClickListener {

	final MainActivity activity;
	
	ActivateCancelListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
	}
}

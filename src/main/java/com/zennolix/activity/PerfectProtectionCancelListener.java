/*
 * Click listener bound to a MainActivity; a click on its view has no effect.
 */
package com.zennolix.activity;

import android.view.View;

final class PerfectProtectionCancelListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	PerfectProtectionCancelListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
	}
}

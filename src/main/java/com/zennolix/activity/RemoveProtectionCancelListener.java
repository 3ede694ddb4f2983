/*
 * Click listener keeping a reference to MainActivity; clicking its view does nothing at all.
 */
package com.zennolix.activity;

import android.view.View;

final class RemoveProtectionCancelListener implements View.OnClickListener {

	final MainActivity activity;
	
	RemoveProtectionCancelListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
	}
}

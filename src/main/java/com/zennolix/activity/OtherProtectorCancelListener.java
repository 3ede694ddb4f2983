/*
 * Click listener holding the MainActivity it was made for; its click handler leaves everything
 * unchanged.
 */
package com.zennolix.activity;

import android.view.View;

final class OtherProtectorCancelListener implements View.OnClickListener {

	final MainActivity activity;
	
	OtherProtectorCancelListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {

	}
}

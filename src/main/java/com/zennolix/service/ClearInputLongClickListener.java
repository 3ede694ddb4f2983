/*
 * A long press wipes the entered PIN and its shown text. Returning false leaves the long click
 * unconsumed.
 */
package com.zennolix.service;

import android.view.View;

final class ClearInputLongClickListener implements View.OnLongClickListener {
	final LockService service;

	ClearInputLongClickListener(LockService service) {
		this.service = service;
	}

	@Override
	public final boolean onLongClick(View v) {
		service.enteredPin = "";
		service.pinView.setText(service.enteredPin);
		return false;
	}
}

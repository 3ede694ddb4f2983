/*
 * Asks for confirmation before clearing data: each tap builds an alert whose Clear and Cancel
 * buttons both go to one ClearDataConfirmListener.
 */
package com.zennolix.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

final class ClearDataClickListener implements View.OnClickListener {

	final ClearData clearDataScreen;
	private final TextView messageView;

	ClearDataClickListener(ClearData cds, TextView mv) {
		this.clearDataScreen = cds;
		this.messageView = mv;
	}

	@Override
	public final void onClick(View v) {

		// A single listener serves both buttons and tells them apart by the button id it receives.
		// messageView is passed along so that listener can update the label after clearing.
		ClearDataConfirmListener confirmListener = new ClearDataConfirmListener(
				this, messageView);

		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
				clearDataScreen).setMessage("All locked apps will be free from lock.")
				.setPositiveButton("Clear", confirmListener).setNegativeButton(
						"Cancel", confirmListener);
		alertBuilder.show();
	}
}

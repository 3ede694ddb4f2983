/*
 * Fills the email field with the account address picked from the suggestion dialog.
 */
package com.zennolix.activity;

import android.content.DialogInterface;
import android.widget.EditText;

final class EmailSuggestionSelectListener implements
		DialogInterface.OnClickListener {

	final GetUserEmailID emailScreen;
	private final EditText emailInput;
	private final String[] emailSuggestions;

	EmailSuggestionSelectListener(GetUserEmailID ge, EditText ei,
			String[] accountList) {
		this.emailScreen = ge;
		this.emailInput = ei;
		this.emailSuggestions = accountList;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which is an index into emailSuggestions, so the dialog must list this same array in the
		// same order.
		emailInput.setText(emailSuggestions[which]);
	}
}

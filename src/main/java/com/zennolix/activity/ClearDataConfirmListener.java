/*
 * Acts on the clear-data confirmation: Clear wipes the clear-data screen's shared preferences and
 * resets its size label, and Cancel only dismisses the dialog.
 */
package com.zennolix.activity;

import android.content.DialogInterface;
import android.widget.TextView;

import com.zennolix.util.AppUtils;

final class ClearDataConfirmListener implements
		DialogInterface.OnClickListener {

	final ClearDataClickListener listener;
	private final TextView messageView;

	ClearDataConfirmListener(ClearDataClickListener cdcl, TextView mv) {
		this.listener = cdcl;
		this.messageView = mv;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		// Any other button id, such as a neutral button, matches no case and does nothing.
		switch (id) {
		case DialogInterface.BUTTON_POSITIVE:
			AppUtils.clearSharedPreferences(listener.clearDataScreen);
			// Not recomputed after clearing: the label shows an empty size.
			messageView.setText("Clear Data\n"
					+ ClearData.formatEmptySize());
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			dialog.dismiss();
		}
	}

}

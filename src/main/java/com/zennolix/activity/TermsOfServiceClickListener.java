/*
 * Click listener for the About screen that opens a material-design Dialog titled Terms of service,
 * with the eula string as its body, and relabels its accept button OK once it is shown.
 */
package com.zennolix.activity;

import android.view.View;

import com.zennolix.operose.R;
import com.gc.materialdesign.widgets.Dialog;

/**
 * Shows the app's terms in a dialog, as the legal notices are shown.
 */
final class TermsOfServiceClickListener implements View.OnClickListener {

	final About about;

	TermsOfServiceClickListener(final About about) {
		this.about = about;
	}

	@Override
	public final void onClick(final View v) {
		Dialog dialog = new Dialog(about, "Terms of service", about.getString(R.string.eula));
		dialog.show();
		dialog.getButtonAccept().setText("OK");
	}
}

package com.zennolix.activity;

import android.view.View;
import android.widget.Toast;

import com.gc.materialdesign.widgets.Dialog;
import com.google.android.gms.common.GooglePlayServicesUtil;

final class LegalNoticesClickListener implements View.OnClickListener {

	final About about;

	LegalNoticesClickListener(About abt) {
		this.about = abt;
	}

	@Override
	public final void onClick(View v) {
		// noticesOpen stays true while the notices are open, so repeated taps do nothing.
		if (!about.noticesOpen) {
			Toast.makeText(about.getApplicationContext(), "Please wait...",
					Toast.LENGTH_LONG).show();
			about.noticesOpen = true;
			String licenseInfo = GooglePlayServicesUtil
					.getOpenSourceSoftwareLicenseInfo(about
							.getApplicationContext());
			Dialog mMaterialDialog = new Dialog(
					about, "Legal Notices", licenseInfo);
			mMaterialDialog
					.setOnAcceptButtonClickListener(new LegalNoticesAcceptListener(
							this, mMaterialDialog));
			mMaterialDialog
					.setOnCancelButtonClickListener(new LegalNoticesCancelListener(
							this, mMaterialDialog));
			// Not cancelable, so only the two buttons close it, and both of them reset noticesOpen.
			mMaterialDialog.setCancelable(false);
			mMaterialDialog.show();
			mMaterialDialog.getButtonAccept().setText("OK");
		}
	}
}

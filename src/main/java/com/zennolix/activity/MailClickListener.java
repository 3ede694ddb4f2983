/*
 * Base click listener for the About screen's mail links; subclasses fix only the subject.
 */
package com.zennolix.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zennolix.operose.R;

/**
 * Composes a mail to the app's support address with the given subject.
 */
class MailClickListener implements View.OnClickListener {

	final About about;
	private final String subject;

	MailClickListener(final About about, final String subject) {
		this.about = about;
		this.subject = subject;
	}

	@Override
	public final void onClick(final View v) {
		// The mailto URI holds just the address, and the subject travels in EXTRA_SUBJECT.
		// ACTION_SENDTO with mailto reaches mail apps only, and the chooser lets the user pick one
		// each time.
		about.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO,
				Uri.parse("mailto:" + about.getString(R.string.support_email)))
				.putExtra(Intent.EXTRA_SUBJECT, subject), "Send mail"));
	}
}

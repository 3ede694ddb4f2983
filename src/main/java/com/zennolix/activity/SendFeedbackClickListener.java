/*
 * MailClickListener for the About screen whose mail subject is Feedback.
 */
package com.zennolix.activity;

final class SendFeedbackClickListener extends MailClickListener {

	SendFeedbackClickListener(final About about) {
		super(about, "Feedback");
	}
}

/*
 * MailClickListener for the About screen with a fixed problem-report subject.
 */
package com.zennolix.activity;

final class ReportProblemClickListener extends MailClickListener {

	ReportProblemClickListener(final About about) {
		super(about, "Report a problem");
	}
}

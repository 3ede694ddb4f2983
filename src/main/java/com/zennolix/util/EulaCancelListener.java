/*
 * Declining the agreement finishes the activity that showed the dialog.
 */
package com.zennolix.util;

import android.view.View;

final class EulaCancelListener implements View.OnClickListener {
	final EulaDialog owner;

	EulaCancelListener(EulaDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.activity.finish();

	}
}

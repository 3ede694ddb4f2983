/*
 * Focus listener whose only effect is a verbose log line carrying the new focus state.
 */
package com.zennolix.service;

import android.util.Log;
import android.view.View;

final class FocusLogListener implements View.OnFocusChangeListener {
	final LockService service;

	FocusLogListener(LockService service) {
		this.service = service;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		Log.v("onFocusChange", "onFocusChange" + hasFocus);
	}
}

package com.zennolix.service;

import android.util.Log;
import android.view.View;

final class FocusLogListener implements View.OnFocusChangeListener {
	final LockService service;

	FocusLogListener(LockService service) {
		this.service = service;
	}

	@Override
	public final void onFocusChange(View arg0, boolean arg1) {
		Log.v("onFocusChange", "onFocusChange" + arg1);
	}
}

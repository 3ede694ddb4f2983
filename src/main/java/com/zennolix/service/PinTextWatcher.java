/*
 * Checks the typed PIN after every change. Once the input has at least four characters, it
 * compares the stored hash in pin with AppUtils.SHA1 of the text. A match sets the static unlocked
 * flag and stops the service; shorter input is never hashed.
 */
package com.zennolix.service;

import android.text.Editable;
import android.text.TextWatcher;

import com.zennolix.util.AppUtils;

final class PinTextWatcher implements TextWatcher {
	private final String pin;

	final LockService service;
	
	PinTextWatcher(LockService service, String pin) {
		this.service = service;
		this.pin = pin;
	}

	@Override
	public final void onTextChanged(CharSequence cs, int start, int before, int count) {
		if (cs.length() > 3) {
			if (pin.equals(AppUtils.SHA1(cs.toString()))) {
				LockService.unlocked = true;
				service.stopSelf();

			}
		}
	}

	@Override
	public final void afterTextChanged(Editable s) {}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}

/*
 * Unless reset is disabled, opens ResetLockCode in a new task, passing pin set to true and the
 * locked package, then stops the lock service. The new-task flag is needed because the start comes
 * from a Service context.
 */
package com.zennolix.service;

import android.content.Intent;
import android.view.View;

import com.zennolix.activity.ResetLockCode;

final class ResetPinClickListener implements View.OnClickListener {
	final LockService service;

	ResetPinClickListener(LockService service) {
		this.service = service;
	}

	@Override
	public final void onClick(View v) {
		if (!service.resetDisabled) {
			service.startActivity(new Intent(service, ResetLockCode.class).addFlags(
					Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("pin", true).putExtra("pkg",
					service.lockedPackage));
			service.stopSelf();
		}
	}
}

/*
 * Root layout of the lock screen that intercepts the back key and always consumes it. When the
 * starting intent carries a "pkg" extra, back opens the home screen and stops the service.
 * Otherwise the service decides what back does.
 */
package com.zennolix.service;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;

final class BackKeyLayout extends LinearLayout {
	private final Intent intent;

	final LockService service;
	
	BackKeyLayout(LockService service, Intent intent) {
		super(service);
		this.service = service;
		this.intent=intent;
	}

	@Override public final boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if(intent!=null && intent.getStringExtra("pkg") != null){
				final Intent mainIntent = new Intent(Intent.ACTION_MAIN);
				mainIntent.addCategory(Intent.CATEGORY_HOME);
				// The new-task flag is needed because the activity is started from a Service
				// context rather than from an activity.
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				service.startActivity(mainIntent);
				service.stopSelf();
			}
			else{
				service.handleBackKey();
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}

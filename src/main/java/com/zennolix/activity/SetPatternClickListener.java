/*
 * Starts pattern setup from the welcome screen with lockType false and request code 1. Unlike the
 * settings listeners, it adds no "fromsetting" extra.
 */
package com.zennolix.activity;

import android.content.Intent;
import android.view.View;

final class SetPatternClickListener implements View.OnClickListener {

	final WelcomeScreen welcomeScreen;

	SetPatternClickListener(WelcomeScreen ws) {
		this.welcomeScreen = ws;
	}

	@Override
	public final void onClick(View v) {
		welcomeScreen.startActivityForResult(new Intent(welcomeScreen,
				GetUserLockSceret.class).putExtra("lockType", false),
				1);
	}

}

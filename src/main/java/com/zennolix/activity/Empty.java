/*
 * Closes itself at once and opens WelcomeScreen, with transition animations turned off both before
 * and after the start so neither move animates.
 */
package com.zennolix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

public class Empty extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		overridePendingTransition(0, 0);
		finish();
		Intent i=new Intent(this,WelcomeScreen.class);
		startActivity(i);
		overridePendingTransition(0, 0);
		super.onCreate(savedInstanceState);
	}

	
}

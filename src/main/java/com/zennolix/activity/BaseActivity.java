/*
 * Base for screens without an action bar: after normal creation it hides the support action bar,
 * so any subclass calling super.onCreate shows none.
 */
package com.zennolix.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;

public abstract class BaseActivity extends ActionBarActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 hideActionBar();
		
	}

	private void hideActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.hide();
	}

	
	
	
}

package com.zennolix.activity;

import android.view.View;

final class MainNoopClickListenerB implements View.OnClickListener {

	final MainActivity activity;
	
	MainNoopClickListenerB(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View arg0) {

	}
}

package com.zennolix.activity;

import android.view.View;

final class MainNoopClickListenerC implements View.OnClickListener {
	
	final MainActivity activity;
	
	MainNoopClickListenerC(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View arg0) {
	}
}

package com.zennolix.activity;

import android.view.View;

final class MainNoopClickListenerA implements View.OnClickListener {

	final MainActivity activity;
	
	MainNoopClickListenerA(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View arg0) {
	}
}

package com.zennolix.activity;

import android.view.View;

final class MainNoopClickListenerD implements View.OnClickListener {

	final MainActivity activity;
	
	MainNoopClickListenerD(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
	}
}

/*
 * Stand-in for the material design library's Switch, which no registry serves: a plain switch
 * whose listener hears the user's toggles only, not setChecked calls.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;

public class Switch extends android.widget.Switch {

	private k listener;

	public Switch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOncheckListener(k listener) {
		this.listener = listener;
	}

	@Override
	public boolean performClick() {
		boolean handled = super.performClick();
		if (listener != null)
			listener.onCheck(isChecked());
		return handled;
	}
}

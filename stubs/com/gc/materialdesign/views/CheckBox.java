/*
 * Stand-in for the material design library's CheckBox, which no registry serves: a plain check box
 * whose listener hears the user's toggles only, not setChecked calls.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;

public class CheckBox extends android.widget.CheckBox {

	private d listener;

	public CheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnCheckedChangeListener(d listener) {
		this.listener = listener;
	}

	@Override
	public boolean performClick() {
		boolean handled = super.performClick();
		if (listener != null)
			listener.onCheckedChanged(isChecked());
		return handled;
	}
}

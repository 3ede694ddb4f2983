/*
 * Stand-in for the material design library's message bar (its obfuscated name is kept), which no
 * registry serves: a short message at the bottom of the activity with one button; the button
 * closes the bar and calls its listener.
 */
package com.gc.materialdesign.b;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonFlat;

public class g extends Dialog {

	public g(Activity activity, String text, String buttonText, final View.OnClickListener onClick) {
		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout bar = new LinearLayout(activity);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setPadding(24, 8, 8, 8);
		TextView message = new TextView(activity);
		message.setText(text);
		bar.addView(message, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		ButtonFlat button = new ButtonFlat(activity);
		button.setText(buttonText);
		button.setOnClickListener(v -> {
			dismiss();
			if (onClick != null)
				onClick.onClick(v);
		});
		bar.addView(button);
		setContentView(bar);
		getWindow().setGravity(Gravity.BOTTOM);
	}
}

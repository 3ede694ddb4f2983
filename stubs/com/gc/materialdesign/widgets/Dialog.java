/*
 * Stand-in for the material design library's Dialog, which no registry serves: a dialog with a
 * title, a message, an accept button and an optional cancel button. A click on either button
 * dismisses it and then calls that button's listener.
 */
package com.gc.materialdesign.widgets;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonFlat;

public class Dialog extends android.app.Dialog {

	private final LinearLayout buttons;
	private final ButtonFlat buttonAccept;
	private View.OnClickListener onAcceptButtonClickListener;
	private View.OnClickListener onCancelButtonClickListener;

	public Dialog(Context context, String title, String message) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(32, 32, 32, 16);
		TextView titleView = new TextView(context);
		titleView.setTextSize(20);
		titleView.setText(title);
		layout.addView(titleView);
		ScrollView scroll = new ScrollView(context);
		TextView messageView = new TextView(context);
		messageView.setText(message);
		scroll.addView(messageView);
		layout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		buttons = new LinearLayout(context);
		layout.addView(buttons);
		buttonAccept = addButton("Accept", true);
		setContentView(layout);
	}

	private ButtonFlat addButton(String text, final boolean accept) {
		ButtonFlat button = new ButtonFlat(getContext());
		button.setText(text);
		button.setOnClickListener(v -> {
			dismiss();
			View.OnClickListener listener = accept ? onAcceptButtonClickListener : onCancelButtonClickListener;
			if (listener != null)
				listener.onClick(v);
		});
		buttons.addView(button, 0);
		return button;
	}

	public void addCancelButton(String text) {
		addButton(text, false);
	}

	public ButtonFlat getButtonAccept() {
		return buttonAccept;
	}

	public void setOnAcceptButtonClickListener(View.OnClickListener listener) {
		onAcceptButtonClickListener = listener;
	}

	public void setOnCancelButtonClickListener(View.OnClickListener listener) {
		onCancelButtonClickListener = listener;
	}
}

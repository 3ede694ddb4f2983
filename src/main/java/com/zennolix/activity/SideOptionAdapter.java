package com.zennolix.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolix.operose.R;

import java.util.List;

final class SideOptionAdapter extends BaseAdapter {

	final MainActivity activity;
	List items;
	LayoutInflater inflater;

	public SideOptionAdapter(final MainActivity activity, final List items,
			final Activity context) {
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int arg0) {
		return null;
	}

	@Override
	public final long getItemId(final int arg0) {
		return 0;
	}

	@Override
	public final View getView(final int position, final View arg1,
			final ViewGroup arg2) {
		final View view = inflater.inflate(R.layout.side_option_item, arg2,
				false);
		final TextView tv = (TextView) view.findViewById(R.id.text);
		final ImageView defSecImg = (ImageView) view.findViewById(R.id.tick_img);
		final String text = position == 0 ? "Perfect Protection" : (String) (items
				.get(position));
		if (((String) (items.get(position))).startsWith("Remove"))
			defSecImg.setVisibility(View.VISIBLE);
		else
			defSecImg.setVisibility(View.GONE);
		tv.setText(text);
		return view;
	}
}

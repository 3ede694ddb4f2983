/*
 * Supplies drawer rows from a list of labels. The first row always reads "Perfect Protection", and
 * its stored label only decides the tick: a label starting with "Remove" shows it.
 */
package com.zennolix.activity;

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
	List<String> items;
	LayoutInflater inflater;

	public SideOptionAdapter(final MainActivity activity, final List<String> items) {
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int position) {
		// Item lookup and ids are not backed by data; callers get null and 0 for every position.
		return null;
	}

	@Override
	public final long getItemId(final int position) {
		return 0;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		// convertView is not reused, so each call inflates a new row from the layout.
		final View view = inflater.inflate(R.layout.side_option_item, parent,
				false);
		final TextView tv = (TextView) view.findViewById(R.id.text);
		final ImageView tickImage = (ImageView) view.findViewById(R.id.tick_img);
		final String text = position == 0 ? "Perfect Protection" : items.get(position);
		if (items.get(position).startsWith("Remove"))
			tickImage.setVisibility(View.VISIBLE);
		else
			tickImage.setVisibility(View.GONE);
		tv.setText(text);
		return view;
	}
}

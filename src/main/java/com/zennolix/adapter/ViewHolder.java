/*
 * Holds the four views of one list_item row so AppListAdapter looks them up only once.
 */
package com.zennolix.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

	ImageView icon;
	TextView appNameView;
	Button lockButton;
	TextView descriptionView;
	
}

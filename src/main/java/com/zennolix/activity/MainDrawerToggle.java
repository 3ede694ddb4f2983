/*
 * Swaps the action bar title as the navigation drawer moves. The main activity's original title
 * shows while the drawer is open, and its current title returns once it closes.
 */
package com.zennolix.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

import com.zennolix.operose.R;

final class MainDrawerToggle extends ActionBarDrawerToggle {

	final MainActivity activity;
	
	MainDrawerToggle(final MainActivity activity, final DrawerLayout drawerLayout) {
		// The app name serves as both the open and the close description.
		super(activity, drawerLayout, R.string.app_name, R.string.app_name);
		this.activity = activity;
	}
	
	@Override
	public final void onDrawerClosed(final View view) {
		activity.getSupportActionBar().setTitle(activity.currentTitle);
	}

	@Override
	public final void onDrawerOpened(final View drawerView) {
		activity.getSupportActionBar().setTitle(activity.originalTitle);
	}
}

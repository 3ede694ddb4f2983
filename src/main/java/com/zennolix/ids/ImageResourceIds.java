package com.zennolix.ids;

import com.zennolix.operose.R;

/**
 * Four consecutive drawable ids; each value is one above the previous.
 */
public final class ImageResourceIds {

	public static final int launcherIcon = R.drawable.ic_launcher;
	public static final int onButton = R.drawable.on_button;
	public static final int offButton = R.drawable.off_button;
	public static final int drawerShadow = R.drawable.drawer_shadow;
	

}

/*
 * Builds the main screen's app list each time the view is created. loadApps queries every launcher
 * activity and keeps one row per package, leaving out this app's own. It files each row into a
 * section by priority and marks it secure when its package is in the locked list. The flat list of
 * header and app rows goes to AppListAdapter on a PinnedSectionListView.
 */
package com.zennolix.list;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolix.adapter.AppListAdapter;
import com.zennolix.model.AppInfo;
import com.zennolix.util.AppUtils;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The main screen's list of launchable apps, in sections led by a pinned header: important apps
 * (whose lock guards the rest), system apps and third-party apps.
 */
public class AppListFragment extends Fragment {

	private static final List<String> IMPORTANT_APPS = Arrays.asList("com.android.settings",
			"com.android.vending", "com.android.packageinstaller", "com.google.android.packageinstaller");
	private static final String[] SECTIONS = { "Important Apps", "System Apps", "Third party Apps" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PinnedSectionListView listView = new PinnedSectionListView(getActivity(), null);
		listView.setAdapter(new AppListAdapter(loadApps(), getActivity()));
		return listView;
	}

	private ArrayList<AppInfo> loadApps() {
		PackageManager pm = getActivity().getPackageManager();
		List<String> locked = AppUtils.getLockedPackages(getActivity());
		List<List<AppInfo>> sections = new ArrayList<List<AppInfo>>();
		for (int i = 0; i < SECTIONS.length; i++)
			sections.add(new ArrayList<AppInfo>());
		List<String> seen = new ArrayList<String>();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// A package with several launcher activities shows once, under the label of the first one
		// returned; seen guards this.
		for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
			String pkg = info.activityInfo.packageName;
			if (pkg.equals(getActivity().getPackageName()) || seen.contains(pkg))
				continue;
			seen.add(pkg);
			// Important wins over the system flag: com.android.settings is both and lands in
			// section 1. The section index is priority - 1.
			int priority = IMPORTANT_APPS.contains(pkg) ? 1
					: (info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? 2 : 3;
			sections.get(priority - 1).add(new AppInfo(String.valueOf(info.loadLabel(pm)), pkg, priority, 0,
					locked.contains(pkg)));
		}
		ArrayList<AppInfo> rows = new ArrayList<AppInfo>();
		// Empty sections get no header. With Settings, a system Camera and third-party notes and
		// Maps, the rows are Important Apps, Settings, System Apps, Camera, Third party Apps,
		// Maps, notes, because the sort ignores case.
		for (int i = 0; i < SECTIONS.length; i++) {
			if (sections.get(i).isEmpty())
				continue;
			Collections.sort(sections.get(i), (a, b) -> a.getAppName().compareToIgnoreCase(b.getAppName()));
			// Header rows carry type 1, the section's priority, an empty package and secure false.
			rows.add(new AppInfo(SECTIONS[i], "", i + 1, 1, false));
			rows.addAll(sections.get(i));
		}
		return rows;
	}

	/**
	 * The list keeps no state of its own to close, so back always goes on to the drawer or the
	 * activity.
	 */
	public boolean doBackPressed() {
		return true;
	}
}

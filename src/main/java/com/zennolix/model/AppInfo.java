/*
 * A plain data row whose name, package, priority and type are fixed at construction; only secure
 * can change later.
 */
package com.zennolix.model;

/**
 * One row of the app list: an app (type 0) or a section header (type 1). Priority 1 is an
 * important app, 2 a system app and 3 a third-party app.
 */
public class AppInfo {

	private final String appName;
	private final String packageName;
	private final int priority;
	private final int type;
	/**
	 * Whether the package is locked. AppListFragment fills it from the locked list, and header
	 * rows keep false.
	 */
	private boolean secure;

	public AppInfo(String appName, String packageName, int priority, int type, boolean secure) {
		this.appName = appName;
		this.packageName = packageName;
		this.priority = priority;
		this.type = type;
		this.secure = secure;
	}

	public String getAppName() {
		return appName;
	}

	public String getPackageName() {
		return packageName;
	}

	public int getPriority() {
		return priority;
	}

	public int getType() {
		return type;
	}

	public boolean isSecure() {
		return secure;
	}

	public void setSecure(boolean secure) {
		this.secure = secure;
	}
}

/* Stand-in for the material design library's check box listener (obfuscated name kept). */
package com.gc.materialdesign.views;

public interface d {
	void onCheckedChanged(boolean isChecked);
}

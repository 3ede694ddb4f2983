/* Stand-in for the material design library's switch listener (obfuscated name kept). */
package com.gc.materialdesign.views;

public interface k {
	void onCheck(boolean check);
}

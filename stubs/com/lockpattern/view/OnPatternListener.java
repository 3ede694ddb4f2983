/* Stand-in for the lock pattern library's listener. */
package com.lockpattern.view;

import java.util.List;

public interface OnPatternListener {
	void onPatternStart();

	void onPatternCleared();

	void onPatternCellAdded(List pattern);

	void onPatternDetected(List pattern);
}

/*
 * Receives the options whose checked state a sort tap changed.
 */
package com.valdatro.lsd.bklibrary.sort;

import java.util.List;

public interface OnSortChangedListener {
	void onSortChanged(List<SortOption> newOptions);
}

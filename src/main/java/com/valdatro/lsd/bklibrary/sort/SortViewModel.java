/*
 * Keeps the set of currently checked sort options as LiveData: updateSelection merges a batch of
 * changed options into the set and republishes it, and clearSelection resets it to null.
 */
package com.valdatro.lsd.bklibrary.sort;

import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class SortViewModel extends LoanViewModel {
	private final MutableLiveData<Set<SortOption>> selectedOptions = new MutableLiveData<>();

	public abstract List<SortItem> getSortItems();

	public MutableLiveData<Set<SortOption>> getSelectedOptions() {
		return selectedOptions;
	}

	protected void updateSelection(Collection<SortOption> options) {
		// The existing set is modified in place and set again so observers are notified; a null
		// value starts a new set.
		Set<SortOption> selection = selectedOptions.getValue();
		if (selection == null) {
			selection = new HashSet<>();
		}
		for (SortOption option : options) {
			// Options compare by class, so adding or removing acts on whichever entry has the same
			// class.
			if (option.isChecked()) {
				selection.add(option);
			} else {
				selection.remove(option);
			}
		}
		selectedOptions.setValue(selection);
	}

	public void clearSelection() {
		selectedOptions.setValue(null);
	}
}

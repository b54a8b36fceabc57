/*
 * Hosts the sort list: it fetches a view model of the subclass's type, builds the adapter from
 * that model's sort items, and forwards every sort change to the view model. The selection is
 * cleared when the view is destroyed.
 */
package com.valdatro.lsd.bklibrary.sort;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;

import java.util.List;

public abstract class SortFragment<T extends SortViewModel>
		extends BaseNavFragment implements OnSortChangedListener {
	private T viewModel;

	@Override
	public void onSortChanged(List<SortOption> options) {
		viewModel.updateSelection(options);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// Scoped to the activity, so the same view model instance is shared with other fragments
		// of that activity.
		viewModel = (T) new ViewModelProvider(requireActivity()).get(getViewModelClass());
		RecyclerView view = (RecyclerView) inflater.inflate(
				LayoutIds.bklib_fragment_sort_options, container, false);
		view.setLayoutManager(new LinearLayoutManager(view.getContext()));
		view.setAdapter(new SortAdapter(viewModel.getSortItems(), this));
		return view;
	}

	@Override
	public void onDestroyView() {
		// Resets the selection to null before the view goes away.
		viewModel.clearSelection();
		super.onDestroyView();
	}

	public abstract Class<T> getViewModelClass();
}

/*
 * Shows sort choices as a flat list in which each section row is followed by its option rows.
 * Options of an expanded section are shown as exclusive radio rows and all other options as
 * switches. Tapping a row flips its option, the view holder decides which options the change
 * touches, and the adapter passes those to the OnSortChangedListener. Section membership is found
 * through a map from each section to the list position of its first option, which also tells radio
 * rows which range to rebind.
 */
package com.valdatro.lsd.bklibrary.sort;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.SortViewHolder> {
	private final OnSortChangedListener listener;
	private final List<SortItem> items = new ArrayList<>();
	/**
	 * Maps each section to the position of its first option in items.
	 */
	private final Map<SortSection, Integer> sectionByOption = new HashMap<>();

	SortAdapter(List<SortItem> sortItems, OnSortChangedListener listener) {
		this.listener = listener;
		buildItems(sortItems);
	}

	private void buildItems(List<SortItem> sortItems) {
		for (SortItem item : sortItems) {
			if (item instanceof SortSection) {
				SortSection section = (SortSection) item;
				items.add(section);
				// The size after adding the section is the index its first option will take; e.g.
				// a section at position 0 maps to 1.
				int sectionIndex = items.size();
				items.addAll(section.getOptions());
				sectionByOption.put(section, sectionIndex);
			} else {
				items.add(item);
			}
		}
	}

	private SortSection findSection(SortOption option) {
		// Membership uses SortOption equality, which compares classes only, so any option of the
		// same class counts as contained.
		for (SortSection section : sectionByOption.keySet()) {
			if (section.containsOption(option)) {
				return section;
			}
		}
		return null;
	}

	private boolean isOptionExpanded(SortOption child) {
		SortSection section = findSection(child);
		// Options outside every section count as not expanded and so become switch rows.
		return section != null && section.isExpanded();
	}

	@Override
	public void onBindViewHolder(SortViewHolder holder, int position) {
		holder.bind(items.get(position));
	}

	@Override
	public SortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		SortViewHolder holder;
		switch (viewType) {
			case 1: {
				View view = inflater.inflate(LayoutIds.bklib_list_item_sort_option_radio, parent, false);
				holder = new RadioViewHolder(view);
				break;
			} case 2: {
				View view = inflater.inflate(LayoutIds.bklib_list_item_sort_option_switch, parent, false);
				holder = new SwitchViewHolder(view);
				break;
			} default: {
				View view = inflater.inflate(LayoutIds.bklib_list_item_sort_title, parent, false);
				holder = new TitleViewHolder(view);
				break;
			}
		}
		return holder;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// 0 for titles and sections, 1 for radio rows, 2 for switch rows, matching the cases in
		// onCreateViewHolder.
		int type;
		SortItem item = items.get(position);
		if (item instanceof SortOption) {
			SortOption option = (SortOption) item;
			// Exclusive vs. non-exclusive
			if (isOptionExpanded(option)) {
				type = 1;
			} else {
				type = 2;
			}
		} else {
			type = 0;
		}
		return type;
	}

	/**
	 * Remembers its bound item and turns a row click into toggle.
	 */
	abstract class SortViewHolder extends RecyclerView.ViewHolder {
		private SortItem item;

		SortViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener((v) -> onItemClick(v));
		}

		private void onItemClick(View view) {
			toggle();
		}

		protected abstract void onBind(SortItem item);

		protected abstract List<SortOption> getAffectedOptions(SortOption option);

		public void bind(SortItem item) {
			this.item = item;
			onBind(item);
		}

		/**
		 * Flips the option, then lets the subclass pick the affected options; a null result, as
		 * title rows give, sends nothing to the listener.
		 */
		protected void toggle() {
			if (item instanceof SortOption) {
				SortOption option = (SortOption) item;
				option.setChecked(!option.isChecked());
				List<SortOption> affectedOptions = getAffectedOptions(option);
				if (listener != null && affectedOptions != null) {
					listener.onSortChanged(affectedOptions);
				}
			}
		}
	}

	class TitleViewHolder extends SortViewHolder {
		final TextView titleView;

		TitleViewHolder(View itemView) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(BklibResourceIds.bklib_sort_option_title);
		}

		@Override
		protected void onBind(SortItem item) {
			titleView.setText(item.getTitle());
		}

		@Override
		protected List<SortOption> getAffectedOptions(SortOption option) {
			return null;
		}
	}

	class SwitchViewHolder extends SortViewHolder {
		final Switch switchView;

		SwitchViewHolder(View itemView) {
			super(itemView);
			switchView = (Switch) itemView.findViewById(BklibResourceIds.bklib_sort_option_switch);
		}

		private void onSwitchChanged(CompoundButton button, boolean isChecked) {
			toggle();
		}

		@Override
		protected void onBind(SortItem item) {
			switchView.setText(item.getTitle());
			// The listener is detached while the switch is set from the model, so binding does not
			// count as a user toggle.
			switchView.setOnCheckedChangeListener(null);
			getAffectedOptions((SortOption) item);
			switchView.setOnCheckedChangeListener(this::onSwitchChanged);
		}

		@Override
		protected List<SortOption> getAffectedOptions(SortOption option) {
			// Syncs the switch to the model and reports only this option.
			switchView.setChecked(option.isChecked());
			return Collections.singletonList(option);
		}
	}

	class RadioViewHolder extends SortViewHolder {
		final CheckedTextView checkedTextView;

		public RadioViewHolder(View itemView) {
			super(itemView);
			checkedTextView = (CheckedTextView) itemView.findViewById(BklibResourceIds.bklib_sort_option_checked_textview);
		}

		@Override
		protected void onBind(SortItem item) {
			checkedTextView.setText(item.getTitle());
			checkedTextView.setChecked(((SortOption) item).isChecked());
		}

		@Override
		protected List<SortOption> getAffectedOptions(SortOption option) {
			SortSection section = findSection(option);
			List<SortOption> affectedOptions = null;
			if (section != null) {
				// Clears the whole section and checks the tapped option, so tapping a checked
				// radio leaves it checked even though toggle just flipped it off.
				section.uncheckAll();
				option.setChecked(true);
				Integer sectionIndex = sectionByOption.get(section);
				if (sectionIndex != null) {
					// Rebinds every option row of the section so previously checked radios show as
					// unchecked.
					notifyItemRangeChanged(sectionIndex, section.getOptions().size());
				}
				// Returns all the section's options so the listener also learns which ones were
				// unchecked.
				affectedOptions = new ArrayList<>(section.getOptions());
			}
			return affectedOptions;
		}
	}
}

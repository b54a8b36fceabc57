/*
 * Groups sort options under a title, with an expanded flag fixed at construction. The adapter
 * renders options of expanded sections as radio rows and uses uncheckAll to keep a single choice
 * checked in them.
 */
package com.valdatro.lsd.bklibrary.sort;

import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentActivity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class SortSection implements SortItem {
	private String title;
	private boolean expanded;
	/**
	 * Keeps insertion order for display; adding an option whose class is already present is
	 * ignored because options compare by class.
	 */
	private Set<SortOption> options;

	public SortSection(String title, boolean expandByDefault) {
		this.title = title;
		this.expanded = expandByDefault;
		options = new LinkedHashSet<>();
	}

	public SortSection addOption(SortOption option) {
		options.add(option);
		return this;
	}

	void uncheckAll() {
		for (SortOption option : options) {
			option.setChecked(false);
		}
	}

	public boolean containsOption(SortOption option) {
		return options.contains(option);
	}

	Collection<SortOption> getOptions() {
		// Returns the live set rather than a copy built here.
		return options;
	}

	boolean isExpanded() {
		return expanded;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public Boolean matches(PaymentActivity payment) {
		// Sections return null here rather than true or false.
		return null;
	}
}

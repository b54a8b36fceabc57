/*
 * A sort choice with a title and a mutable checked state.
 */
package com.valdatro.lsd.bklibrary.sort;

public abstract class SortOption implements SortItem {
	private String title;
	private boolean checked;

	public SortOption(String title) {
		this.title = title;
	}

	public SortOption(String title, boolean checked) {
		this(title);
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/**
	 * Title and checked state are ignored, so two options are equal whenever they share a runtime
	 * class and a set holds at most one option per subclass.
	 */
	@Override
	public boolean equals(Object other) {
		return other != null && getClass() == other.getClass();
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public int hashCode() {
		// Equal options share a class and therefore a simple name, keeping hashCode consistent
		// with equals.
		return getClass().getSimpleName().hashCode();
	}
}

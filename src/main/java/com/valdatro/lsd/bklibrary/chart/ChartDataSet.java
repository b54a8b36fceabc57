/*
 * Generic holder for chart items that copies any list it is given into its own list, so later
 * changes to the caller's list don't reach the chart; getItems returns that internal list itself.
 */
package com.valdatro.lsd.bklibrary.chart;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartDataSet<T> {
    private final List<T> items = new ArrayList<>();

    public ChartDataSet() {

    }

    public ChartDataSet(List<T> items) {
        setItems(items);
    }

    public int getSize() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Clearing first makes this a replacement rather than an append; a null argument throws from
     * addAll.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
    }
}

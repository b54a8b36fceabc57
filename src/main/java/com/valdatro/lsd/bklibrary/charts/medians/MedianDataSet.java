/*
 * Stores median chart bins, keeps the largest bin value up to date whenever items are set, and
 * maps a value to the bin whose parsed range contains it.
 */
package com.valdatro.lsd.bklibrary.charts.medians;

import com.valdatro.lsd.bklibrary.chart.ChartDataSet;

import java.util.List;

public final class MedianDataSet extends ChartDataSet<ChartBin> {

    private double maxValue;

    private void updateMaxValue() {
        // Starting from 0 means an empty list, or one with only negative values, gives a maximum
        // of 0.
        maxValue = 0;

        for (final ChartBin item : getItems()) {
            maxValue = Math.max(item.getValue(), maxValue);
        }
    }

    @Override
    public void setItems(final List<ChartBin> items) {
        super.setItems(items);

        updateMaxValue();
    }

    public MedianDataSet() {
        super();
    }

    public MedianDataSet(final List<ChartBin> items) {
        super(items);

        updateMaxValue();
    }

    public double getMaxValue() {
        return maxValue;
    }

    /**
     * Returns the first bin whose inclusive range holds value, so a boundary shared by two bins
     * goes to the earlier one, and a bin whose label did not parse covers only 0. Returns -1 when
     * no bin matches.
     */
    public int indexOfRange(final double value) {
        for (int i = 0; i < getItems().size(); i++) {
            final double rangeMin = getItem(i).getRangeMin();
            final double rangeMax = getItem(i).getRangeMax();
            if (rangeMin <= value && value <= rangeMax)
                return i;
        }
        return -1;
    }
}

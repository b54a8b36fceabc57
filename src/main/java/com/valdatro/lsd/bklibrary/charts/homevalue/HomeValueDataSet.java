package com.valdatro.lsd.bklibrary.charts.homevalue;

import com.valdatro.lsd.bklibrary.chart.ChartDataSet;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.List;

/**
 * Contains the data to load in the custom home value chart.
 *
 * This is essentially a list of home value entries but also holds some additional data like the
 * min/max value.
 */

public class HomeValueDataSet extends ChartDataSet<HomeValueEntry> {

    private double minValue;
    private double maxValue;

    public HomeValueDataSet(List<HomeValueEntry> homeValueEntries) {
        super(homeValueEntries);
    }

    /**
     * Only setItems refreshes the range, and an empty list keeps the previous min and max. Because
     * the max starts at 0, it never reports below 0.
     */
    private void updateRange() {
        if (getSize() > 0) {
            minValue = Double.MAX_VALUE;
            maxValue = 0;
            for (HomeValueEntry entry : getItems()) {
                minValue = Math.min(entry.getValue(), minValue);
                maxValue = Math.max(entry.getValue(), maxValue);
            }
        }
    }

    @Override
    public void setItems(List<HomeValueEntry> items) {
        super.setItems(items);
        updateRange();
    }

    public String formatValue(double v) {
        // Values above one million are shown with one fractional digit.
        if(v > LoanFormatUtils.Magnitude.M.multiplier) {
            return LoanFormatUtils.formatCompactCurrencyWithDigits(v, 1);
        }
        return LoanFormatUtils.formatCompactCurrency(v);
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getMinValue() {
        return minValue;
    }
}

/*
 * Immutable row for the home value chart: a raw date string, a value, and a display label built
 * once in the constructor from the date with pattern MMM\nyyyy, month over year.
 */
package com.valdatro.lsd.bklibrary.charts.homevalue;

import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

/**
 * Single row of data in home value history chart.
 */

public class HomeValueEntry {

    private final String date;
    private final String label;
    private final double value;

    public HomeValueEntry(final String date, final double value) {
        this.date = date;
        this.label = LoanFormatUtils.formatDateString(date, "MMM\nyyyy");
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public String getLabel() {
        return label;
    }

    public double getValue() {
        return value;
    }
}

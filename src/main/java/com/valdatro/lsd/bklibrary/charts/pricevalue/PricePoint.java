/*
 * Immutable price and volume sample whose date is stored as a ready-to-display string.
 */
package com.valdatro.lsd.bklibrary.charts.pricevalue;

import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

public class PricePoint {
    private final double price;
    private final String date;
    private final double volume;

    public PricePoint(final String dateString, final double price, final double volume) {
        // The date is formatted once here, with a pattern that puts a line break between the month
        // and year fields.
        this.date = LoanFormatUtils.formatDateString(dateString, "MMM\nyyyy");
        this.price = price;
        this.volume = volume;
    }

    public double getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }

    public double getVolume() {
        return volume;
    }
}

/*
 * Holds price points and tracks the extremes of both price and volume, so one shared value axis
 * can cover both series. setItems recomputes those extremes, formatValue shortens axis labels, and
 * the change methods compare the first point's price with the last point's price.
 */
package com.valdatro.lsd.bklibrary.charts.pricevalue;

import com.valdatro.lsd.bklibrary.chart.ChartDataSet;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.List;

public final class PriceDataSet extends ChartDataSet<PricePoint> {

    private double maxPrice;
    private double minPrice;
    private double priceSpan;
    private double maxSecondary;
    private double minSecondary;
    private double secondarySpan;
    private double maxValue;
    private double minValue;

    public PriceDataSet() {
        super();
    }

    public PriceDataSet(final List<PricePoint> items) {
        super(items);
    }

    private void updatePriceExtremes() {
        if (getSize() > 0) {
            // The maximum starts at 0, so it is never below 0; on an empty list these fields keep
            // their previous values.
            minPrice = Double.MAX_VALUE;
            maxPrice = 0;

            for (final PricePoint dataPoint : getItems()) {
                minPrice = Math.min(dataPoint.getPrice(), minPrice);
                maxPrice = Math.max(dataPoint.getPrice(), maxPrice);
            }

            priceSpan = maxPrice - minPrice;
        }
    }

    private void updateSecondaryExtremes() {
        if (getSize() > 0) {
            // Same scheme as the price extremes, applied to volume.
            minSecondary = Double.MAX_VALUE;
            maxSecondary = 0;

            for (final PricePoint dataPoint : getItems()) {
                minSecondary = Math.min(dataPoint.getVolume(), minSecondary);
                maxSecondary = Math.max(dataPoint.getVolume(), maxSecondary);
            }

            secondarySpan = maxSecondary - minSecondary;
        }
    }

    private void updateExtremes() {
        updatePriceExtremes();
        updateSecondaryExtremes();

        Math.max(priceSpan, secondarySpan);

        // Combining both series lets the chart draw volume bars and the price line against one
        // scale.
        minValue = Math.min(minPrice, minSecondary);
        maxValue = Math.max(maxPrice, maxSecondary);
    }

    @Override
    public void setItems(List<PricePoint> items) {
        super.setItems(items);

        updateExtremes();
    }

    public String formatValue(double value) {
        // Values above the M magnitude multiplier are shown in compact currency with one digit;
        // smaller ones use the plain compact format.
        if (value > LoanFormatUtils.Magnitude.M.multiplier) {
            return LoanFormatUtils.formatCompactCurrencyWithDigits(value, 1);
        } else {
            return LoanFormatUtils.formatCompactCurrency(value);
        }
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public double getPriceChange() {
        if (getSize() == 0) {
            return 0;
        }

        final double startPrice = getItem(0).getPrice();
        final double endPrice = getItem(getSize() - 1).getPrice();

        // Last price minus first price; 0 for an empty set.
        return endPrice - startPrice;
    }

    public double getPriceChangePercent() {
        if (getSize() == 0) {
            return 0;
        }

        final double startPrice = getItem(0).getPrice();
        final double endPrice = getItem(getSize() - 1).getPrice();
        // The ratio is floored to a whole percent: a start of 200,000 and an end of 230,500 give
        // 0.1525, which becomes 15 percent up to floating rounding. Floor rounds toward negative
        // infinity, so -0.1525 gives -16.
        final double percentDecimal = (endPrice - startPrice) / startPrice;

        return Math.floor(percentDecimal * 100d) / 100d * 100;
    }
}

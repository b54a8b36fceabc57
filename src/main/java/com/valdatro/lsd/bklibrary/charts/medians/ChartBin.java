/*
 * Holds one histogram bin: its bar value, a display label that may be split over two lines, and a
 * numeric range that a subclass's parseRange reads from the label. The constructor does both the
 * splitting and the parsing, so a bin is complete once it is built and its fields never change
 * afterwards.
 */
package com.valdatro.lsd.bklibrary.charts.medians;

import androidx.core.util.Pair;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ChartBin {

    private final double value;
    private final String label;
    private final String secondLabel;
    private final double rangeMin;
    private final double rangeMax;

    ChartBin(final double value, final String label) {
        this.value = value;
        // A label such as "$100K-200K" matches, giving label "$100K-" and secondLabel "200K"; a
        // label without this shape stays on one line with a null secondLabel.
        final Pattern pattern = Pattern.compile("(.*\\d+K-)(\\d+K)");
        final Matcher matcher = pattern.matcher(label);
        if (matcher.matches()) {
            this.label = matcher.group(1);
            this.secondLabel = matcher.group(2);
        } else {
            this.label = label;
            this.secondLabel = null;
        }
        // The unsplit label is what gets parsed, so subclasses see both bounds; if either bound
        // comes back null the range falls back to 0 to 0.
        final Pair<Double, Double> range = parseRange(label);
        if (range.first != null && range.second != null) {
            rangeMin = range.first;
            rangeMax = range.second;
        } else {
            rangeMin = 0;
            rangeMax = 0;
        }
    }

    String getLabel() {
        return label;
    }

    String getSecondLabel() {
        return secondLabel;
    }

    public double getValue() {
        return value;
    }

    double getRangeMax() {
        return rangeMax;
    }

    double getRangeMin() {
        return rangeMin;
    }

    abstract Pair<Double, Double> parseRange(final String label);
}

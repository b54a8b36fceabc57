/*
 * Parses plain numeric range labels such as "3-5" into bounds, leaving at 0 any bound that fails
 * to parse.
 */
package com.valdatro.lsd.bklibrary.charts.medians;

import androidx.core.util.Pair;

public class PlainRangeBin extends ChartBin {
    public PlainRangeBin(final double value, final String label) {
        super(value, label);
    }

    @Override
    Pair<Double, Double> parseRange(String label) {
        // An open-ended label like "10+" becomes "10-500", giving 10 to 500.
        label = label.replace("+", "-500");
        final String[] split = label.split("-");

        double min = 0;
        double max = 0;
        try {
            min = Double.parseDouble(split[0]);
            max = Double.parseDouble(split[1]);
        } catch(Exception e) { }

        return new Pair<>(min, max);
    }
}

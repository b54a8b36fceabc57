/*
 * Turns currency range labels with optional K suffixes into absolute bounds for a median bin.
 */
package com.valdatro.lsd.bklibrary.charts.medians;

import androidx.core.util.Pair;

public final class KiloRangeBin extends ChartBin {

    public KiloRangeBin(final double value, final String label) {
        super(value, label);
    }

    @Override
    Pair<Double, Double> parseRange(String label) {
        // For example, "> $500K" loses its first and last characters and gains an upper bound,
        // becoming " $500-$1000000k", which gives 500,000 to 1,000,000,000.
        if (label.charAt(0) == '>') {
            label = label.substring(1, label.length()-1) + "-$1000000k";
        }
        label = label.replace("< ", "$0-").replace("$", "");
        label = label.toLowerCase();
        final String[] split = label.split("-");

        double factor = 1;
        double min = 0;
        double max = 0;
        try {
            // If either side has a k, the factor of 1000 applies to both bounds, so "< $50K"
            // (rewritten to "0-50k") gives 0 to 50,000; a missing second part or an unparsable
            // number leaves the unassigned bounds at 0.
            if (split[0].contains("k") || split[1].contains("k")) {
                split[0] = split[0].replace("k", "");
                split[1] = split[1].replace("k", "");

                factor = 1000;
            }

            min = Double.parseDouble(split[0]);
            max = Double.parseDouble(split[1]);
        } catch(Exception e) { }

        return new Pair<>(min * factor, max * factor);
    }
}

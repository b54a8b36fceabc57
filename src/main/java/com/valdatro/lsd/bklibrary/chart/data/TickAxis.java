/*
 * Axis data set that, each time items are set, finds the lowest and highest item values and then
 * derives a tick start and range from them and a fixed reference value. The tick math works in
 * units of twelve. It floors the reference and the spread below it, then picks a tick increment of
 * 0.5 or a whole number across tickCount steps.
 */
package com.valdatro.lsd.bklibrary.chart.data;

import com.valdatro.lsd.bklibrary.chart.ChartDataSet;

import java.util.List;

public final class TickAxis extends ChartDataSet<DataPoint> {
    public int tickCount = 6;
    private double maxValue;
    private double minValue;
    private double tickStart;
    private double tickEnd;
    private double referenceValue;

    public TickAxis(List<DataPoint> items, double referenceValue) {
        // Assigned before setItems because computeTicks reads it.
        this.referenceValue = referenceValue;
        setItems(items);
    }

    private void computeTicks() {
        int size = tickCount;

        // With reference 120, minimum 60 and 6 ticks: end = 10, start = 10 - 5 = 5, and increment
        // = 5/6, which rounds up to 1. That gives tickStart = (10 - 6) * 12 = 48, tickEnd = 120
        // and a range of 72.
        double end = (Math.floor(referenceValue / 12.0));
        double start = end - Math.floor((referenceValue - minValue) / 12.0);
        double increment = (end - start) / (double)size;

        if (increment < .5) {
            increment = .5;
        } else {
            increment = (double) Math.ceil(increment);
        }

        // The lowest tick is end - size * increment. If it lies less than one increment below
        // start, the increment grows (0.5 becomes 1, a whole number rises by 1). In the example, 5
        // - 4 = 1 is not below 1, so no change is made.
        if (start - (end - (double)size * increment) < increment) {
            if (increment == .5) {
                increment = 1;
            } else {
                increment += 1;
            }
        }

        tickStart = (end - (double) size * increment) * 12.0;
        tickEnd = end * 12.0;
    }

    private void computeMinMax() {
        // The minimum starts high and the maximum starts at zero. With no items, the minimum keeps
        // its start value, and negative values never lower the maximum.
        minValue = 2.147483647E9;
        maxValue = 0;

        if (getItems() != null) {
            for (DataPoint value : getItems()) {
                minValue = Math.min(minValue, value.getValue());
                maxValue = Math.max(maxValue, value.getValue());
            }
        }
    }

    /**
     * Tick fields are refreshed only here. Changing tickCount or editing the list returned by
     * getItems does not recompute them.
     */
    @Override
    public void setItems(List<DataPoint> items) {
        super.setItems(items);
        computeMinMax();
        computeTicks();
    }

    public double getTickStart() {
        return tickStart;
    }

    public double getTickRange() {
        return tickEnd - tickStart;
    }

    public double getMinValue() {
        return minValue;
    }
}

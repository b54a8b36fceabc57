/*
 * Holds amortization entries and, whenever the items are replaced through setItems, recomputes the
 * payment-number range and one balance range covering principal, interest and ending balance
 * together. The chart reads these ranges to scale its axes, and getAxisStep derives a rounded top
 * for the value axis from the maximum.
 */
package com.valdatro.lsd.bklibrary.charts.amortization;

import com.valdatro.lsd.bklibrary.chart.ChartDataSet;

import java.util.List;

public class AmortizationDataSet extends ChartDataSet<AmortizationChartEntry> {
	private int minPaymentNumber;
	private int maxPaymentNumber;
	private int paymentSpan;
	private double maxBalance;
	private double minBalance;

	/**
	 * Rounds up at a decimal position; a negative precision rounds to tens, hundreds and so on,
	 * e.g. 47400 with precision -4 becomes 50000.
	 */
	private int roundUp(double value, int precision) {
		double pow = Math.pow(10, precision);
		return (int) (Math.ceil(value * pow) / pow);
	}

	/**
	 * On an empty list the previous ranges are left as they were.
	 */
	private void updateRanges() {
		if (getSize() > 0) {
			AmortizationChartEntry firstEntry = getItem(0);
			minPaymentNumber = firstEntry.getPaymentNumber();
			maxPaymentNumber = firstEntry.getPaymentNumber();
			// Seeded from the first entry so the loop needs no sentinel values.
			minBalance = firstEntry.getPrincipal();
			maxBalance = firstEntry.getPrincipal();

			for (AmortizationChartEntry entry : getItems()) {
				minPaymentNumber = Math.min(entry.getPaymentNumber(), minPaymentNumber);
				maxPaymentNumber = Math.max(entry.getPaymentNumber(), maxPaymentNumber);
				minBalance = Math.min(entry.getPrincipal(), minBalance);
				minBalance = Math.min(entry.getInterest(), minBalance);
				minBalance = Math.min(entry.getEndingBalance(), minBalance);
				maxBalance = Math.max(entry.getPrincipal(), maxBalance);
				maxBalance = Math.max(entry.getInterest(), maxBalance);
				maxBalance = Math.max(entry.getEndingBalance(), maxBalance);
			}

			paymentSpan = maxPaymentNumber - minPaymentNumber;
		}
	}

	@Override
	public void setItems(List<AmortizationChartEntry> items) {
		super.setItems(items);
		updateRanges();
	}

	public int getAxisStep() {
		// Rounds a fifth of the maximum up to its leading digit, then scales back
		double maxY = getMaxBalance();
		double step = maxY / 5;
		// E.g. max 237000: step 47400 has 5 digits, so precision -4 rounds it up to 50000, and
		// times 5 gives 250000.
		int figures = String.valueOf((int) step).length();
		int precision = -(figures - 1);
		int newStep = roundUp(step, precision);
		return newStep * 5;
	}

	public int getMinPaymentNumber() {
		return minPaymentNumber;
	}

	public int getPaymentSpan() {
		return paymentSpan;
	}

	public double getMaxBalance() {
		return maxBalance;
	}

	public double getMinBalance() {
		return minBalance;
	}
}

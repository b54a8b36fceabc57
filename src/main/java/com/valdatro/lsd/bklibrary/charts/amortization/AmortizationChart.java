/*
 * Draws a payment-by-payment amortization chart as three stroked lines (ending balance, principal,
 * interest) over a grid, with date ticks along the bottom and currency labels on the left, and
 * lets the user drag to select a payment. prepareData lays out the plot, axis and label
 * rectangles, derives the x and y scales from the data set and precomputes label positions.
 * drawChart then paints axes, grid, labels, lines and the selection marker in that order, reading
 * those shared rectangles and scales. Touch events map the finger's x position to the nearest
 * entry, store it as the selection, notify the listener and redraw.
 */
package com.valdatro.lsd.bklibrary.charts.amortization;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.valdatro.lsd.bklibrary.BklibStyle;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.chart.BaseChartView;
import com.valdatro.lsd.bklibrary.chart.LabeledValue;
import com.valdatro.lsd.bklibrary.util.FontLoader;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class AmortizationChart
		extends BaseChartView<AmortizationDataSet> {
	/**
	 * Plot area, inset by leftMargin and bottomMargin from the drawing bounds; every data point
	 * and horizontal grid line is positioned relative to it.
	 */
	private final RectF plotRect = new RectF();
	/**
	 * Strip below the plot holding the date ticks and labels; axisRect is the strip left of the
	 * plot holding the currency labels.
	 */
	private final RectF labelRect = new RectF();
	private final RectF axisRect = new RectF();
	private final Path highPath = new Path();
	private final Path lowPath = new Path();
	private final Path openPath = new Path();
	private final Paint axisPaint = new Paint();
	private final Paint gridPaint = new Paint();
	private final Paint selectionPaint = new Paint();
	private final Paint highPaint = new Paint();
	private final Paint lowPaint = new Paint();
	private final Paint openPaint = new Paint();
	private final TextPaint labelPaint = new TextPaint();
	/**
	 * Pixel positions paired with their text, rebuilt on every prepareData.
	 */
	private final List<LabeledValue<Float>> xLabels = new ArrayList<>();
	private final List<LabeledValue<Float>> yLabels = new ArrayList<>();
	/**
	 * Pixels per payment number and per currency unit, set in prepareData.
	 */
	private double xScale;
	private double yScale;
	private float leftMargin;
	private float bottomMargin;
	private float tickGap;
	/**
	 * Scratch reference to the entry being plotted inside drawLines.
	 */
	private AmortizationChartEntry currentEntry;
	private AmortizationChartEntry selectedEntry;
	/**
	 * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; the selection marker is drawn only
	 * while it is set.
	 */
	private boolean touching;
	private OnEntrySelectedListener entrySelectedListener;

	public AmortizationChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// 30dp leaves room for the currency labels and 60dp for the date labels; tickGap shortens
		// each tick so it stops short of its text.
		leftMargin = dpToPx(30);
		bottomMargin = dpToPx(60);
		tickGap = dpToPx(16);
		float thinStroke = dpToPx(1);
		float thickStroke = dpToPx(4);
		float textSize = spToPx(10);
		axisPaint.setStyle(Paint.Style.STROKE);
		axisPaint.setStrokeWidth(thinStroke);
		axisPaint.setAntiAlias(true);
		axisPaint.setColor(getColor(ColorResources.bklibHomeValueChartGuideline));
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setStrokeWidth(thinStroke);
		gridPaint.setAntiAlias(true);
		gridPaint.setColor(getColor(ColorResources.bklibHomeValueChartGuideline));
		selectionPaint.setStyle(Paint.Style.STROKE);
		selectionPaint.setStrokeWidth(thinStroke);
		selectionPaint.setAntiAlias(true);
		selectionPaint.setColor(getColor(ColorResources.black));
		highPaint.setStyle(Paint.Style.STROKE);
		highPaint.setStrokeCap(Paint.Cap.ROUND);
		highPaint.setStrokeWidth(thickStroke);
		highPaint.setAntiAlias(true);
		highPaint.setColor(getColor(ColorResources.bkColorGraph2));
		lowPaint.setStyle(Paint.Style.STROKE);
		lowPaint.setStrokeCap(Paint.Cap.ROUND);
		lowPaint.setStrokeWidth(thickStroke);
		lowPaint.setAntiAlias(true);
		lowPaint.setColor(getColor(ColorResources.bkColorGraph1));
		openPaint.setStyle(Paint.Style.STROKE);
		openPaint.setStrokeCap(Paint.Cap.ROUND);
		openPaint.setStrokeWidth(thickStroke);
		openPaint.setAntiAlias(true);
		openPaint.setColor(getColor(ColorResources.gunmetal));
		labelPaint.setTextAlign(Paint.Align.CENTER);
		labelPaint.setColor(getColor(ColorResources.black));
		labelPaint.setTypeface(FontLoader.loadThemeFont(getContext(), BklibStyle.bklibLabel));
		labelPaint.setTextSize(textSize);
	}

	private void computeXLabels() {
		xLabels.clear();
		if (getDataSet() != null) {
			for (int i = 0; i < getDataSet().getSize(); i++) {
				// One label every 12 entries, placed by entry index rather than payment number;
				// with 360 entries this gives 30 labels at indices 0, 12, ..., 348.
				if (i % 12 == 0) {
					float xValue = (float) (plotRect.left + i * xScale);
					xLabels.add(new LabeledValue<>(
							xValue, getDataSet().getItem(i).getDateLabel()));
				}
			}
		}
	}

	private void computeYLabels() {
		yLabels.clear();
		if (getDataSet() != null) {
			// Values run from the minimum balance up to the rounded axis top in five equal steps,
			// giving six labels; e.g. min 0 and top 250000 yield 0, 50000, ..., 250000.
			double maxValue = getDataSet().getAxisStep();
			double minValue = getDataSet().getMinBalance();
			double valueStep = (maxValue - minValue) / 5;
			for (int i = 0; i <= 5; i++) {
				double label = i * valueStep + minValue;
				float value = (float) (plotRect.bottom - label * yScale);
				yLabels.add(new LabeledValue<>(value, LoanFormatUtils.formatCompactCurrency(label)));
			}
		}
	}

	private void drawAxes(Canvas canvas) {
		canvas.drawLine(plotRect.left, plotRect.top, plotRect.left, plotRect.bottom, axisPaint);
		canvas.drawLine(plotRect.left, plotRect.top, plotRect.left, plotRect.bottom, axisPaint);
	}

	private void drawGrid(Canvas canvas) {
		for (int i = 0; i < xLabels.size(); i++) {
			// Every fifth x label, i.e. every 60 entries, gets the taller tick; the others get a
			// shorter one.
			boolean isGreater = i % 5 == 0;
			float tickHeight = labelRect.height() * (isGreater ? 0.66f : 0.5f);
			canvas.drawLine(xLabels.get(i).getValue(), labelRect.top,
					xLabels.get(i).getValue(), labelRect.top + tickHeight - tickGap,
					gridPaint);
		}
		for (LabeledValue<Float> label : yLabels) {
			canvas.drawLine(plotRect.left, label.getValue(),
					plotRect.right, label.getValue(),
					gridPaint);
		}
	}

	private void drawLabels(Canvas canvas) {
		for (int i = 0; i < xLabels.size(); i++) {
			// Only x labels with a tall tick get text, so dates appear every 60 entries.
			if (i % 5 == 0) {
				drawText(xLabels.get(i).getLabel(), xLabels.get(i).getValue(),
						labelRect.bottom - labelRect.height() / 3f, labelPaint, canvas);
			}
		}
		for (int i = 0; i < yLabels.size(); i++) {
			// Only the lowest and highest y values are written, centred in the left strip.
			if (i == 0 || i == yLabels.size() - 1) {
				drawCenteredText(yLabels.get(i).getLabel(), axisRect.centerX(),
						yLabels.get(i).getValue(), labelPaint, canvas);
			}
		}
	}

	private void drawLines(Canvas canvas) {
		if (getDataSet() != null) {
			openPath.reset();
			highPath.reset();
			lowPath.reset();
			// Subtracting the minimum payment number and minimum balance maps the smallest values
			// onto the plot's left and bottom edges.
			double minPaymentNumber = getDataSet().getMinPaymentNumber();
			double minBalance = getDataSet().getMinBalance();
			for (int i = 0; i < getDataSet().getItems().size(); i++) {
				currentEntry = getDataSet().getItem(i);
				double paymentNumber = currentEntry.getPaymentNumber() - minPaymentNumber;
				double balance = currentEntry.getEndingBalance() - minBalance;
				double low = currentEntry.getPrincipal() - minBalance;
				double high = currentEntry.getInterest() - minBalance;
				float xPoint = (float) (plotRect.left + paymentNumber * xScale);
				float yOpen = (float) (plotRect.bottom - balance * yScale);
				// highPath follows principal, lowPath follows interest and openPath follows the
				// ending balance.
				float yHigh = (float) (plotRect.bottom - low * yScale);
				float yLow = (float) (plotRect.bottom - high * yScale);
			    // The first point starts each path so the line is not joined to the path origin.
			    if (i == 0) {
					openPath.moveTo(xPoint, yOpen);
					highPath.moveTo(xPoint, yHigh);
					lowPath.moveTo(xPoint, yLow);
				}
				openPath.lineTo(xPoint, yOpen);
				highPath.lineTo(xPoint, yHigh);
				lowPath.lineTo(xPoint, yLow);
			}
			// Drawn last, the ending-balance line sits on top of the other two.
			canvas.drawPath(lowPath, lowPaint);
			canvas.drawPath(highPath, highPaint);
			canvas.drawPath(openPath, openPaint);
		}
	}

	private void drawSelection(Canvas canvas) {
		if (touching && selectedEntry != null && getDataSet() != null) {
			// Uses the same x mapping as drawLines; the line runs from the plot top down to the
			// depth of a tall tick.
			int index = selectedEntry.getPaymentNumber() - getDataSet().getMinPaymentNumber();
			float position = (float) (plotRect.left + index * xScale);
			float height = labelRect.top + labelRect.height() * 0.66f - tickGap;
			canvas.drawLine(position, plotRect.top, position, height, selectionPaint);
		}
	}

	private AmortizationChartEntry entryAt(float touchX) {
		AmortizationChartEntry entry = null;
		if (getDataSet() != null) {
			// Rounds to the nearest entry and clamps to the first or last; e.g. left 30, xScale
			// 2.5, touch at 36 gives 6 / 2.5 = 2.4, index 2.
			int index = (int) Math.round((touchX - plotRect.left) / xScale);
			if (index < 0) {
				index = 0;
			} else if (index > getDataSet().getSize() - 1) {
				index = getDataSet().getSize() - 1;
			}
			entry = getDataSet().getItem(index);
		}
		return entry;
	}

	private void selectAt(MotionEvent event) {
		AmortizationChartEntry entry = entryAt(event.getX());
		// Listener and redraw fire only when the finger reaches a different entry, so dragging
		// within one entry's slot causes no repeated callbacks.
		if (entry != null && entry != selectedEntry) {
			selectedEntry = entry;
			if (entrySelectedListener != null) {
				entrySelectedListener.onEntrySelected(selectedEntry);
			}
			invalidate();
		}
	}

	@Override
	protected void drawChart(Canvas canvas) {
		drawAxes(canvas);
		drawGrid(canvas);
		drawLabels(canvas);
		drawLines(canvas);
		drawSelection(canvas);
	}

	@Override
	protected void prepareData() {
		plotRect.set(getDrawingBounds().left + leftMargin, getDrawingBounds().top,
				getDrawingBounds().right, getDrawingBounds().bottom - bottomMargin);
		axisRect.set(getDrawingBounds().left, getDrawingBounds().top,
				plotRect.left, plotRect.bottom);
		labelRect.set(plotRect.left, plotRect.bottom,
				getDrawingBounds().right, getDrawingBounds().bottom);
		if (getDataSet() != null) {
			// Width is divided by the payment span and height by the range from minimum balance to
			// the rounded axis top from getAxisStep.
			xScale = plotRect.width() / getDataSet().getPaymentSpan();
			yScale = plotRect.height() / (getDataSet().getAxisStep() - getDataSet().getMinBalance());
		}
		// Labels are computed after the rectangles and scales because both label methods read
		// them.
		computeXLabels();
		computeYLabels();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			// Returning true for ACTION_DOWN claims the gesture so the following MOVE and UP
			// events reach this view.
			case MotionEvent.ACTION_DOWN:
				touching = true;
				selectAt(event);
				return true;
			case MotionEvent.ACTION_MOVE:
				if (touching) {
					selectAt(event);
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Clearing the flag hides the marker from the next draw on; the selected entry
				// itself is kept.
				touching = false;
				return true;
		}

		return super.onTouchEvent(event);
	}

	public void setEntrySelectedListener(OnEntrySelectedListener listener) {
		entrySelectedListener = listener;
	}

	public interface OnEntrySelectedListener {
		void onEntrySelected(AmortizationChartEntry entry);
	}
}

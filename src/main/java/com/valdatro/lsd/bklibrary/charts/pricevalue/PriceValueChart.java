/*
 * Draws a combined chart in which bars show each point's volume and a line through dots shows its
 * price, both scaled on one value axis with three horizontal guidelines. prepareData computes the
 * y-axis column, the x-axis strip and the plot rectangle, works out the rounded value range, and
 * caches bar corners, dot centers and guideline values in lists. drawChart only reads those
 * caches, so new data or a new size shows up only after prepareData runs again. Guidelines are
 * drawn first, so they lie underneath; then come the bars, the line, the dots on top of the line,
 * and the x labels.
 */
package com.valdatro.lsd.bklibrary.charts.pricevalue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.valdatro.lsd.bklibrary.BklibStyle;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.chart.BaseChartView;
import com.valdatro.lsd.bklibrary.util.FontLoader;

import java.util.ArrayList;
import java.util.List;

public final class PriceValueChart extends BaseChartView<PriceDataSet> {

    private final Paint barPaint = new Paint();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondaryLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint();
    private final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private final Path linePath = new Path();
    private final Path guidePath = new Path();

    private final RectF xAxisRect = new RectF();
    private final RectF yAxisRect = new RectF();
    private final RectF plotRect = new RectF();
    private final Rect textBounds = new Rect();
    private final RectF barRect = new RectF();

    /**
     * Top-left corner of each volume bar, one per data point, in index order.
     */
    private final List<PointF> barPoints = new ArrayList<>();
    /**
     * Center of each price dot; the same length as barPoints, because both are filled in the same
     * loop.
     */
    private final List<PointF> dotPoints = new ArrayList<>();
    /**
     * Axis values of the bottom, middle and top guidelines, or empty when there is no data.
     */
    private final List<Float> guideValues = new ArrayList<>();

    private float barWidth;
    /**
     * Float copies of the rounded axis bottom and of the span up to the top guideline; every y is
     * bottom - (v - minValue) / valueRange * height.
     */
    private float minValue;
    private float valueRange;
    private float axisPadding;
    private float dotRadius;
    private float barCornerRadius;
    private float rightPadding;
    private float topPadding;
    private float bottomPadding;
    private float labelInset;
    private float guidelineLabelOffset;
    private float xLabelOffset;

    public PriceValueChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void drawBars(Canvas canvas) {
        for (int i = 0; i < barPoints.size(); i++) {
            final float right = barPoints.get(i).x + barWidth;
            final float bottom = plotRect.bottom;

            barRect.left = barPoints.get(i).x;
            barRect.top = barPoints.get(i).y;
            barRect.right = right;
            barRect.bottom = bottom;

            // Bars alternate between roughly 75% opacity (191 of 255) and full opacity, starting
            // with the lighter one at index 0.
            barPaint.setAlpha(i % 2 == 0 ? 191 : 255);
            canvas.drawRoundRect(barRect, barCornerRadius, barCornerRadius, barPaint);
        }
    }

    private void drawDots(Canvas canvas) {
        for (final PointF dotPoint : dotPoints) {
            // A filled disc, then an outline of the same radius stroked in the line color on top
            // of it.
            canvas.drawCircle(dotPoint.x, dotPoint.y, dotRadius, dotPaint);
            canvas.drawCircle(dotPoint.x, dotPoint.y, dotRadius, linePaint);
        }
    }

    private void drawGuidelines(Canvas canvas) {
        if (getDataSet() == null) {
            return;
        }

        for (int i = 0; i < guideValues.size(); i++) {
            final float guide = guideValues.get(i);
            // Uses the same mapping as the bars and dots, so the guidelines line up with them.
            final float relative = (guide - minValue) / valueRange;
            final float y = plotRect.bottom - relative * plotRect.height();

            guidePath.reset();
            // Guidelines span the whole drawing width, including the y-axis column, while the bars
            // stay inside the plot.
            guidePath.moveTo(getDrawingBounds().left, y);
            guidePath.lineTo(getDrawingBounds().right, y);

            canvas.drawPath(guidePath, guidelinePaint);

            // Only the lowest and highest guidelines get a label, right-aligned inside the y-axis
            // column and raised guidelineLabelOffset above the line; the middle one has none.
            if (i == 0 || i == guideValues.size() - 1) {
                labelPaint.setTextAlign(Paint.Align.RIGHT);

                canvas.drawText(getDataSet().formatValue(guideValues.get(i)),
                        yAxisRect.right - labelInset,
                        y - guidelineLabelOffset,
                        labelPaint);
            }
        }
    }

    private void drawXLabels(Canvas canvas) {
        if (getDataSet() == null) {
            return;
        }

        // The last point is labeled whenever there is data; the first point is labeled only when
        // there are more than 3 points.
        boolean drawTail = getDataSet().getSize() > 3;
        boolean drawHead = getDataSet().getSize() > 0;

        for (int i = 0; i < barPoints.size(); i++) {
            // A bar is skipped unless it is the first bar with drawTail set or the last bar with
            // drawHead set; dotPoints is the same size as barPoints, so its last index is the last
            // bar.
            if ((!drawTail || i != 0) &&
                    (!drawHead || i != dotPoints.size() - 1)) {
                continue;
            }

            final float x = barPoints.get(i).x + barWidth / 2f;

            labelPaint.setTextAlign(Paint.Align.CENTER);

            // A short tick at the bar's center, from just below the plot down to the x-axis strip,
            // drawn with the label paint.
            canvas.drawLine(x,
                    plotRect.bottom + xLabelOffset,
                    x,
                    xAxisRect.top,
                    labelPaint);

            drawText(getDataSet().getItem(i).getDate(),
                    x,
                    xAxisRect.centerY(),
                    labelPaint,
                    canvas);
        }
    }

    private void drawLine(Canvas canvas) {
        linePath.reset();
        for (final PointF dotPoint : dotPoints) {
            // After reset the path is empty, so the first dot starts the path and each later dot
            // extends it.
            if (linePath.isEmpty()) {
                linePath.moveTo(dotPoint.x, dotPoint.y);
            } else {
                linePath.lineTo(dotPoint.x, dotPoint.y);
            }
        }

        // Stroked with secondaryLinePaint, which initPaints gives the same color and width as
        // linePaint.
        canvas.drawPath(linePath, secondaryLinePaint);
    }

    private void initPaints() {
        axisPadding = dpToPx(1);
        guidelineLabelOffset = dpToPx(4);
        labelInset = dpToPx(8);
        dotRadius = dpToPx(4);
        barCornerRadius = dpToPx(24);
        rightPadding = dpToPx(16);
        bottomPadding = dpToPx(4);
        topPadding = dpToPx(16);
        xLabelOffset = dpToPx(4);

        final float lineWidth = dpToPx(2);
        final float secondaryLineWidth = dpToPx(2);
        final float gridlineWidth = dpToPx(1);
        final float labelTextSize = spToPx(14);

        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(getColor(ColorResources.bklibPriceValueChartBar));

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(getColor(ColorResources.bklibPriceValueChartDot));

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(getColor(ColorResources.bklibPriceValueChartLine));
        linePaint.setStrokeWidth(lineWidth);

        secondaryLinePaint.setStyle(Paint.Style.STROKE);
        secondaryLinePaint.setColor(getColor(ColorResources.bklibPriceValueChartLine));
        secondaryLinePaint.setStrokeWidth(secondaryLineWidth);

        dpToPx(8);
        dpToPx(4);

        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setColor(getColor(ColorResources.bklibPriceValueChartGuideline));
        guidelinePaint.setStrokeWidth(gridlineWidth);

        final Typeface labelTypeface = FontLoader.loadThemeFont(getContext(), BklibStyle.bklibChartLabel);

        labelPaint.setTypeface(Typeface.create(labelTypeface, Typeface.NORMAL));
        labelPaint.setColor(getColor(ColorResources.bklibPriceValueChartLabel));
        labelPaint.setTextSize(labelTextSize);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        drawGuidelines(canvas);
        drawBars(canvas);
        drawLine(canvas);
        drawDots(canvas);
        drawXLabels(canvas);
    }

    @Override
    protected void prepareData() {
        // The sample string "$000m" sets how much room a y-axis label gets; its height and width
        // size the axis strips below.
        labelPaint.getTextBounds("$000m", 0, 5, textBounds);

        // Two text lines plus padding are kept for the x-axis strip.
        final float yAxisHeight = textBounds.height() * 2 + axisPadding * 2f;
        final float yAxisWidth = textBounds.width() + labelInset * 2f;

        yAxisRect.set(
                getDrawingBounds().left,
                getDrawingBounds().top,
                getDrawingBounds().left + yAxisWidth,
                getDrawingBounds().bottom - yAxisHeight - bottomPadding
        );
        xAxisRect.set(
                yAxisRect.right,
                yAxisRect.bottom,
                getDrawingBounds().right,
                getDrawingBounds().bottom - bottomPadding
        );
        // Leaves one text height above the plot, where the top guideline's label is drawn, and
        // keeps topPadding above the x-axis strip and rightPadding from the right edge.
        plotRect.set(
                yAxisRect.right,
                getDrawingBounds().top + textBounds.height(),
                getDrawingBounds().right - rightPadding,
                xAxisRect.top - topPadding
        );

        guideValues.clear();
        barPoints.clear();
        dotPoints.clear();

        if (getDataSet() != null && getDataSet().getSize() > 0) {
            // Each point gets a slot of width / N; half of the slots' total goes to bar bodies and
            // half to gaps, and one spacing unit (total gap over 2N - 1) is added to both the bar
            // and the gap. As a result the last bar ends exactly at the plot's right edge: width
            // 400 with N = 4 gives slot 100, spacing 50/7, bar and gap about 57.14 each, and bar 3
            // spans about 342.86 to 400.
            float totalBarWidth = plotRect.width() / getDataSet().getSize();
            float totalBaseWidth = totalBarWidth * 0.5f;
            float totalGapWidth = totalBarWidth - totalBaseWidth;
            float totalSpacing = totalGapWidth / (getDataSet().getSize() * 2 - 1);
            barWidth = totalBaseWidth + totalSpacing;
            float gapWidth = totalGapWidth + totalSpacing;

            // Round the value axis down and up to whole 100,000 steps
            final double minData = getDataSet().getMinValue();
            // Data from 230,000 to 480,000 gives an axis from 200,000 to 500,000, and the bottom
            // is clamped at 0.
            minValue = Math.max((float) (minData - minData % 100_000d), 0f);
            final double maxData = getDataSet().getMaxValue();
            // A maximum that is already on a step, such as 500,000, still moves up a full step to
            // 600,000, so for non-negative data the top guideline stays above the largest value.
            final float maxGuide = (float) (maxData + (100_000d - maxData % 100_000d));
            valueRange = maxGuide - minValue;

            guideValues.clear();
            guideValues.add(minValue);
            // The middle guideline sits halfway between bottom and top, for example 350,000 on a
            // 200,000 to 500,000 axis.
            guideValues.add(valueRange / 2f + minValue);
            guideValues.add(maxGuide);

            barPoints.clear();
            dotPoints.clear();

            for (int i = 0; i < getDataSet().getSize(); i++) {
                // Volume and price share minValue and valueRange, so bar heights and dot heights
                // are on the same scale.
                float volumeRatio = (float) ((getDataSet().getItem(i).getVolume() - minValue) / valueRange);
                float priceRatio = (float) ((getDataSet().getItem(i).getPrice() - minValue) / valueRange);
                float barX = plotRect.left + (barWidth + gapWidth) * i;
                float barY = plotRect.bottom - volumeRatio * plotRect.height();
                // Each dot sits over the horizontal center of its bar.
                float dotX = barWidth / 2f + barX;
                float dotY = plotRect.bottom - priceRatio * plotRect.height();

                barPoints.add(new PointF(barX, barY));
                dotPoints.add(new PointF(dotX, dotY));
            }
        }
    }

}

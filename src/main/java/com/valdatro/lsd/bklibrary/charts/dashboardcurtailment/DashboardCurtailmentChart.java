/*
 * Draws an area chart for a TickAxis data set, with a year-labelled strip on the left and an
 * optional callout for one selected point. prepareData turns each item's value into a pixel point,
 * spaced evenly across chartRect, and builds horizontal gridlines keyed by pixel row; the draw
 * methods only read these collections. Selection goes through setSelectedIndex or
 * setSelectedPayment, which store selectedIndex and the callout text and then invalidate;
 * setDataSet clears the selection to -1. All draw steps share linePaint and textPaint, so each
 * step applies its own style setter before it draws.
 */
package com.valdatro.lsd.bklibrary.charts.dashboardcurtailment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.core.graphics.ColorUtils;

import com.valdatro.lsd.bklibrary.BklibStyle;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.chart.BaseChartView;
import com.valdatro.lsd.bklibrary.chart.data.DataPoint;
import com.valdatro.lsd.bklibrary.chart.data.TickAxis;
import com.valdatro.lsd.bklibrary.util.FontLoader;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Chart that shows the loan's curtailment schedule in the loan dashboard.
 *
 * This chart can be loaded with a {@link TickAxis} data set. The points are spread evenly along
 * the x-axis, and the y-axis guidelines are labelled in years.
 */

public final class DashboardCurtailmentChart extends BaseChartView<TickAxis> {

    /**
     * fillPaint paints the point dots and the callout box, and areaPaint gets its gradient shader
     * in prepareData. linePaint and textPaint are restyled before each use.
     */
    private final Paint fillPaint = new Paint();
    private final Paint areaPaint = new Paint();
    private final Paint linePaint  = new Paint();
    private final TextPaint textPaint = new TextPaint();

    /**
     * axisRect is the left strip for the year labels; chartRect is the plot area to its right,
     * inset top and bottom by verticalPadding.
     */
    private final RectF chartRect = new RectF();
    private final RectF axisRect = new RectF();
    private final Rect labelBounds = new Rect();
    private final Rect selectedValueBounds = new Rect();
    private final Rect selectedLabelBounds = new Rect();
    private final RectF calloutRect = new RectF();
    private final Path calloutPath = new Path();

    private final Path lineStrokePath = new Path();
    private final Path areaPath = new Path();

    /**
     * Index-aligned with the data set, so selectedIndex and an item index address the same point.
     */
    private List<Point> points = new ArrayList<>();
    /**
     * Keyed by gridline pixel y, with a year label or an empty string as the value. Two steps that
     * truncate to the same y share one entry, because put overwrites.
     */
    private SparseArray<String> gridLabels = new SparseArray<>();

    private Typeface labelTypeface;
    private Typeface selectedTypeface;
    private String selectedValueText;
    private String labelText;

    private int labelColor;
    private int valueColor;
    private int selectedValueColor;
    private int selectedLabelColor;
    private int guidelineColor;
    private int lineColor;
    private int fillStartColor;
    private int fillEndColor;

    private float verticalPadding;
    private float labelGap;
    private float axisWidth;
    private float labelTextSize;
    private float valueTextSize;
    private float textMargin;
    private float pointRadius;
    private float labelMaxOffset;
    private float calloutPadding;
    private float calloutTextSize;
    private float calloutSubTextSize;
    private float calloutCornerRadius;

    /**
     * -1 means nothing is selected, and drawSelectedCallout then draws nothing.
     */
    private int selectedIndex;


    public DashboardCurtailmentChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // Later steps paint over earlier ones: the translucent area covers the gridlines, and the
        // callout is drawn last so its box sits on top of everything.
        drawAxis(canvas);
        drawGridLines(canvas);
        drawArea(canvas);
        drawPoints(canvas);
        drawGridLabels(canvas);
        drawValueLabels(canvas);
        drawSelectedCallout(canvas);
    }

    /**
     * Constructs point list and labels in instance collections.
     */
    @Override
    protected void prepareData() {

        /// Create axis rect and chart area rect.
        axisRect.set(getDrawingBounds().left, getDrawingBounds().top, getDrawingBounds().left + axisWidth, getDrawingBounds().bottom);
        chartRect.set(axisRect.right, getDrawingBounds().top + verticalPadding, getDrawingBounds().right, getDrawingBounds().bottom - verticalPadding);

        // Now gradient area can be created.
        LinearGradient gradient = new LinearGradient(0, 0, 0, getHeight(), fillStartColor, fillEndColor, Shader.TileMode.CLAMP);
        areaPaint.setShader(gradient);

        // Only create points and labels when there is data.
        if (getDataSet() != null) {

            // Start of the value axis from dataSet.
            final double min = getDataSet().getTickStart();

            // Range of DataSet values.
            final double valueRange = getDataSet().getTickRange();

            // Example: a width of 600 with 7 items gives deltaX 100, so the first point sits on
            // chartRect.left and the last on chartRect.right.
            final float deltaX = chartRect.width() / (getDataSet().getSize() - 1);           // width between each data point
            // Pixels per value unit. Example: a height of 300 with a range of 60 gives 5 px per
            // unit.
            final double scaleY = chartRect.height() / valueRange;       // scale values to chart height.

            // Create set of data points that represent the curve.
            points.clear();
            gridLabels.clear();
            for (int i = 0; i < getDataSet().getSize(); i++) {

                final double value = getDataSet().getItem(i).getValue();

                // A value equal to tickStart lands on the bottom edge, and tickStart plus the
                // range lands on the top edge. Example: min 24, value 54 and scale 5 put the point
                // 150 px above the bottom; the int cast then truncates.
                final double norm = value - min;
                final int x = (int) (chartRect.left + (i * deltaX));
                final int y = (int) (chartRect.bottom - (float) (norm * scaleY));
                points.add(new Point(x, y));
            }

            // Create grid lines and year labels along the y axis.  Skip the origin.
            final int valueCount = ((TickAxis)getDataSet()).tickCount;
            // Example: a range of 60 with tickCount 5 gives stepSize 12 and gridlines at 12, 24 …
            // 60. The loop starts at 1, so no line is drawn on the bottom edge.
            final double stepSize = valueRange / valueCount;
            for (int i = 1; i <= valueCount; i++) {
                double v = stepSize * i;
                int y = (int) (chartRect.bottom - (v * scaleY));
                String label = "";
                // Only steps whose offset v is a multiple of 12 get a label; the year count adds
                // the tick start back. Example: min 24 and v 36 give floor(60 / 12) = "5y". Steps
                // that are not multiples still get a line with an empty label.
                if (v % 12 == 0) {
                    int offset = (int)(Math.floor((v + min) / 12));
                    label = offset + "y";
                }
                gridLabels.put(y, label);
            }
        }
    }

    public void setSelectedIndex(int index) {
        // Index 0 is rejected along with out-of-range indices, so the first point can't be
        // selected this way. On rejection the current selection is left as it is.
        if (getDataSet() == null || index <= 0 || index >= getDataSet().getSize()) {
            return;
        }

        // Update text shown in selected value.
        selectedIndex = index;
        updateSelectedText(getDataSet().getItem(index));
        invalidate();
    }

    public void setSelectedPayment(double paymentAmount) {
        if (getDataSet() == null) {
            return;
        }

        // Find the point whose amount matches the payment.
        selectedIndex = -1;
        DataPoint dataPoint = null;
        for (int i = 0; i < getDataSet().getItems().size(); i++) {
            dataPoint = getDataSet().getItem(i);

            if (paymentAmount == dataPoint.getAmount()) {
                // Update text shown in selected value.
                selectedIndex = i;
                break;
            }
        }
        // Without a match, dataPoint is the last item visited, so the text is refreshed from that
        // item while the callout stays hidden. With no items it stays null and the text is
        // unchanged.
        updateSelectedText(dataPoint);
        invalidate();
    }

    @Override
    public void setDataSet(TickAxis dataSet) {
        // Cleared before super so a selection from the old data is never applied to the new
        // points.
        selectedIndex = -1;
        super.setDataSet(dataSet);
    }

    // Extract appropriate formatted text values from data.
    private void updateSelectedText(DataPoint dataPoint) {
        if (dataPoint == null) {
            return;
        }
        // The callout value comes from the item's offset, not from its value; the sub-label is a
        // fixed string resource.
        selectedValueText = LoanFormatUtils.formatCompactCurrencyWithRange(dataPoint.getOffset(), 0, 1);
        labelText = getResources().getString(StringResources.bklib_dashboard_curtailment_chart_label);
    }

    private void drawAxis(Canvas canvas) {
        setGuidelinePaint();
        // Draws along chartRect.left, where the label strip meets the plot, over the plot's
        // height.
        canvas.drawLine(chartRect.left, chartRect.top, chartRect.left, chartRect.bottom, linePaint);
    }

    private void drawPoints(Canvas canvas) {
        // Nodes
        setLinePaint();
        for (int i = 0; i < points.size(); i++) {
            // Endpoints get no dot, which matches how drawValueLabels skips them.
            if (i != 0 && i != points.size() - 1) {         // Don't draw the endpoints.
                canvas.drawCircle(points.get(i).x, points.get(i).y, pointRadius, fillPaint);
            }
        }
    }

    private void drawGridLines(Canvas canvas) {
        setGuidelinePaint();
        for (int i = 0; i < gridLabels.size(); i++) {
            int y = gridLabels.keyAt(i);
            canvas.drawLine(chartRect.left, y, chartRect.right, y, linePaint);
        }
    }

    private void drawGridLabels(Canvas canvas) {
        setLabelTextStyle();
        for (int i = 0; i < gridLabels.size(); i++) {
            int y = gridLabels.keyAt(i);
            // Labels are right-aligned by setLabelTextStyle and placed labelGap to the left of the
            // strip's right edge, one on each gridline row.
            drawCenteredText(gridLabels.get(y), axisRect.right - labelGap, y, textPaint, canvas);
        }
    }

    private void drawArea(Canvas canvas) {
        setLinePaint();
        areaPath.reset();
        lineStrokePath.reset();
        // Both paths start at the top-left corner of chartRect, not at the first point, so the
        // stroke begins with a segment from that corner.
        areaPath.moveTo(chartRect.left, chartRect.top);
        lineStrokePath.moveTo(chartRect.left, chartRect.top);
        for (Point p : points) {
            lineStrokePath.lineTo(p.x, p.y);
            areaPath.lineTo(p.x, p.y);
        }
        // The area closes through the bottom-right and bottom-left corners, so the fill covers the
        // full width under the curve.
        areaPath.lineTo(chartRect.right, chartRect.bottom);
        areaPath.lineTo(chartRect.left, chartRect.bottom);
        areaPath.close();
        canvas.drawPath(areaPath, areaPaint);
        canvas.drawPath(lineStrokePath, linePaint);
    }

    private void drawSelectedCallout(Canvas canvas) {
        // Otherwise selectedIndex must be a valid index into points.
        if (selectedIndex < 0 || points.isEmpty()) {
            return;
        }

        // Selected point the callout is connected to.
        final int selectedX = points.get(selectedIndex).x;
        final int selectedY = points.get(selectedIndex).y;

        setSelectedLabelStyle();
        // Each text is measured under its own style because the sizes differ (22sp for the value,
        // 12sp for the label).
        textPaint.getTextBounds(selectedValueText, 0, selectedValueText.length(), selectedValueBounds);

        setSelectedSubLabelStyle();
        textPaint.getTextBounds(labelText, 0, labelText.length(), selectedLabelBounds);
        float labelHeight = measureTextHeight(labelText, textPaint);

        // The width is the wider text plus calloutPadding on each side. The height is the value
        // height plus the label height plus padding above and below.
        final int maxWidth = Math.max(selectedValueBounds.width(), selectedLabelBounds.width());
        final float calloutHeight = selectedValueBounds.height() + labelHeight + (2 * calloutPadding);

        // Bottom left corner of callout rect.
        final float rectLeft = chartRect.left + axisWidth;
        final float rectBottom = chartRect.bottom - axisWidth;
        calloutRect.set(rectLeft, rectBottom - calloutHeight, rectLeft + (2 * calloutPadding) + maxWidth, rectBottom);


        // Draw line first so we can overlay the rect.
        canvas.drawLine(selectedX, selectedY, calloutRect.centerX(), calloutRect.centerY(), linePaint);

        // Draw selected value container.
        calloutPath.reset();
        calloutPath.addRoundRect(calloutRect, calloutCornerRadius, calloutCornerRadius, Path.Direction.CW);
        canvas.drawPath(calloutPath, fillPaint);

        // Draw selected value.
        setSelectedLabelStyle();
        // The value is centred in the upper part of the box and the sub-label in the lower part,
        // each kept calloutPadding from its edge.
        drawCenteredText(selectedValueText, calloutRect.centerX(), calloutRect.top + calloutPadding + selectedValueBounds.height() / 2.0F, textPaint, canvas);

        setSelectedSubLabelStyle();
        drawCenteredText(labelText, calloutRect.centerX(), calloutRect.bottom - calloutPadding - labelHeight / 2, textPaint, canvas);
    }

    private void drawValueLabels(Canvas canvas) {
        setLinePaint();

        if (getDataSet() != null) {
            // Skip the first and last points.
            for (int i = 0; i < points.size(); i++) {
                if (i != 0 && i != points.size() - 1) {

                    if (i == selectedIndex) {
                        setSelectedValueStyle();
                    } else {
                        setValueStyle();
                    }
                    final int x = points.get(i).x;
                    final int y = points.get(i).y;

                    // Measured after the style is set, because selected labels use a bold
                    // typeface.
                    textPaint.getTextBounds(getDataSet().getItem(i).getLabel(), 0, getDataSet().getItem(i).getLabel().length(), labelBounds);
                    // The leader is normally labelMaxOffset long and is shortened so the label's
                    // top stays at or below 0. Example: y 40, height 16, margin 4 give room 20, so
                    // yOffset becomes 20 and the baseline sits at 16.
                    float yOffset = labelMaxOffset;
                    if ((y - labelBounds.height() - textMargin) - yOffset < 0) {
                        yOffset = y - labelBounds.height() - textMargin;
                    }
                    canvas.drawLine(x, y, x, y - yOffset, linePaint);
                    canvas.drawText(getDataSet().getItem(i).getLabel(), x, y - yOffset - textMargin, textPaint);
                }
            }
        }
    }

    private void initialize() {
        setFixedSize(200, 100);

        float lineWidth = dpToPx(1);
        verticalPadding = dpToPx(20);
        labelGap = dpToPx(6);
        labelTextSize = spToPx(12);
        axisWidth = dpToPx(28);

        valueTextSize = spToPx(16);
        textMargin = dpToPx(4);
        pointRadius = dpToPx(4);
        labelMaxOffset = dpToPx(30);

        calloutPadding = dpToPx(10);
        calloutTextSize = spToPx(22);
        calloutSubTextSize = spToPx(12);
        calloutCornerRadius = dpToPx(3);

        // Take values from loaded stylesheet.
        Typeface loadedFont = FontLoader.loadThemeFont(getContext(), BklibStyle.bklibLabel);
        labelTypeface = Typeface.create(loadedFont, Typeface.NORMAL);
        selectedTypeface = Typeface.create(loadedFont, Typeface.BOLD);

        int fillColor = getColor(ColorResources.bklibCurtailmentChartSelected);
        labelColor = getColor(ColorResources.bklibCurtailmentChartLabel);
        valueColor = getColor(ColorResources.bklibCurtailmentChartValue);
        selectedValueColor = getColor(ColorResources.bklibCurtailmentChartValueSelected);
        selectedLabelColor = getColor(ColorResources.bklibCurtailmentChartLabelSelected);
        guidelineColor = getColor(ColorResources.bklibCurtailmentChartGuideline);
        lineColor = getColor(ColorResources.bklibCurtailmentChartLine);
        // Alpha 100 of 255 at the top, fading to fully transparent at the bottom.
        fillStartColor = ColorUtils.setAlphaComponent(getColor(ColorResources.bklibCurtailmentChartFillStart), 100);
        fillEndColor = ColorUtils.setAlphaComponent(getColor(ColorResources.bklibCurtailmentChartFillEnd), 0);

        // Draw selection value bubble and points.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);

        // Draw lines.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setAntiAlias(true);

        // Draw area under curve.
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setAntiAlias(true);

        // Draw text.
        textPaint.setAntiAlias(true);

        setLabelTextStyle();
        // Widens the strip to fit a two-digit year label plus labelGap. This must come after
        // setLabelTextStyle so the measurement uses the label size; prepareData and the callout
        // inset both depend on axisWidth.
        axisWidth = Math.max(axisWidth, textPaint.measureText("00y") + labelGap);
    }

    private void setGuidelinePaint() {
        linePaint.setColor(guidelineColor);
        // setAlpha comes after setColor and overrides the colour's own alpha with 50 of 255;
        // setLinePaint restores 255.
        linePaint.setAlpha(50);
    }

    private void setLinePaint() {
        linePaint.setColor(lineColor);
        linePaint.setAlpha(255);
    }

    /**
     * Every text style setter sets all four of colour, typeface, size and alignment, so no
     * attribute carries over from the previous style.
     */
    private void setLabelTextStyle() {
        textPaint.setColor(labelColor);
        textPaint.setTypeface(labelTypeface);
        textPaint.setTextSize(labelTextSize);
        textPaint.setTextAlign(Paint.Align.RIGHT);
    }

    private void setSelectedLabelStyle() {
        textPaint.setColor(selectedLabelColor);
        textPaint.setTypeface(labelTypeface);
        textPaint.setTextSize(calloutTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void setSelectedSubLabelStyle() {
        textPaint.setColor(selectedLabelColor);
        textPaint.setTypeface(labelTypeface);
        textPaint.setTextSize(calloutSubTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void setValueStyle() {
        textPaint.setColor(valueColor);
        textPaint.setTypeface(labelTypeface);
        textPaint.setTextSize(valueTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void setSelectedValueStyle() {
        textPaint.setColor(selectedValueColor);
        textPaint.setTypeface(selectedTypeface);
        textPaint.setTextSize(valueTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }
}

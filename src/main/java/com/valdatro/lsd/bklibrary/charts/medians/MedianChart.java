/*
 * Draws a bar chart of median bins with a label strip under the bars, highlighting the bin whose
 * range contains the value given to setMedianValue. prepareData lays out the label strip and the
 * plot area and sizes the bars from the data set's size; drawChart recomputes the selected index
 * from the stored value, then draws every bar and label. Both drawing passes use the same bar
 * width and spacing, so each label lines up with its bar by index. Normal and selected items share
 * one Paint and one TextPaint, which are recolored for each item.
 */
package com.valdatro.lsd.bklibrary.charts.medians;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.valdatro.lsd.bklibrary.BklibStyle;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.chart.BaseChartView;
import com.valdatro.lsd.bklibrary.util.FontLoader;

public final class MedianChart extends BaseChartView<MedianDataSet> {

    /**
     * Shared by normal and selected bars, so its color is set again before each bar is drawn.
     */
    private final Paint barPaint = new Paint();
    private final TextPaint textPaint = new TextPaint();

    /**
     * Set in prepareData and read by every drawing method for positions.
     */
    private final RectF plotRect = new RectF();
    private final RectF labelRect = new RectF();
    private final RectF barRect = new RectF();

    private float labelAreaHeight;
    private float labelOffset;
    private float barWidth;
    private float barSpacing;
    private float barCornerRadius;
    private float selectedBarOffset;
    private float horizontalPadding;
    private int barColor;
    private int selectedBarColor;
    private int textColor;
    private int selectedTextColor;
    private Typeface normalTypeface;
    private Typeface boldTypeface;
    private double latestValue;

    /**
     * Index of the highlighted bin, or -1 for none; recomputed on every drawChart and reset when
     * the data set changes.
     */
    private int selectedIndex = -1;

    @SuppressWarnings("unused")
    public MedianChart(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initAttributes();
    }

    private void drawBar(final Canvas canvas, final int index, final ChartBin item) {
        if (getDataSet() == null) {
            return;
        }

        // Bar i starts i steps of barWidth + barSpacing from the plot's left edge, and its height
        // is value / maxValue of the plot height, so the largest bin reaches the top.
        final float left = plotRect.left + (barWidth + barSpacing) * index;
        final float bottom = plotRect.bottom;
        final float top = bottom - (float) (item.getValue() / getDataSet().getMaxValue()) * plotRect.height();

        barRect.left = left;
        barRect.right = left + barWidth;
        barRect.top = top;
        barRect.bottom = bottom;

        barPaint.setColor(barColor);

        canvas.drawRoundRect(barRect, barCornerRadius, barCornerRadius, barPaint);
    }

    private void drawBars(final Canvas canvas) {
        if (getDataSet() == null) {
            return;
        }

        for (int i = 0; i < getDataSet().getSize(); i++) {
            final ChartBin item = getDataSet().getItem(i);
            if (i == this.selectedIndex) {
                drawSelectedBar(canvas, i, item);
            } else {
                drawBar(canvas, i, item);
            }
        }
    }

    private void drawLabel(final Canvas canvas, final int index, final ChartBin item) {
        // x is the bar's center, using the same geometry as drawBar, and the CENTER alignment set
        // in initAttributes centers the text there.
        final float x = plotRect.left + (barWidth + barSpacing) * index + barWidth / 2f;

        textPaint.setColor(textColor);
        textPaint.setTypeface(normalTypeface);

        // ascent() is negative, so subtracting it lowers the baseline until the text's top sits
        // labelOffset below the top of the label strip.
        float y = labelRect.top + labelOffset - textPaint.ascent();

        canvas.drawText(item.getLabel(), x, y, textPaint);

        if (item.getSecondLabel() != null) {
            // The second line goes one full line height (descent minus ascent) below the first.
            y += (textPaint.descent() - textPaint.ascent());
            canvas.drawText(item.getSecondLabel(), x, y, textPaint);
        }
    }

    private void drawLabels(final Canvas canvas) {
        if (getDataSet() == null) {
            return;
        }

        for (int i = 0; i < getDataSet().getSize(); i++) {
            final ChartBin item = getDataSet().getItem(i);

            if (i == this.selectedIndex) {
                drawSelectedLabel(canvas, i, item);
            } else {
                drawLabel(canvas, i, item);
            }
        }
    }

    private void drawSelectedBar(final Canvas canvas, final int index, final ChartBin item) {
        if (getDataSet() == null) {
            return;
        }

        final float left = plotRect.left + (barWidth + barSpacing) * index;
        // Same geometry as drawBar, except that the base may move down by selectedBarOffset (0 dp
        // as configured) and the selected color is used.
        final float bottom = plotRect.bottom + selectedBarOffset;
        final float top = bottom - (float) (item.getValue() / getDataSet().getMaxValue()) * plotRect.height();

        barRect.left = left;
        barRect.right = left + barWidth;
        barRect.top = top;
        barRect.bottom = bottom;

        barPaint.setColor(selectedBarColor);

        canvas.drawRoundRect(barRect, barCornerRadius, barCornerRadius, barPaint);
    }

    private void drawSelectedLabel(final Canvas canvas, final int index, final ChartBin item) {
        float x = plotRect.left + (barWidth + barSpacing) * index + barWidth / 2f;

        // Only the color and the bold typeface differ from drawLabel; both are set each time
        // because the TextPaint is shared.
        textPaint.setColor(selectedTextColor);
        textPaint.setTypeface(boldTypeface);

        float y = labelRect.top + labelOffset - textPaint.ascent();

        canvas.drawText(item.getLabel(), x, y, textPaint);

        if (item.getSecondLabel() != null) {
            y += (textPaint.descent() - textPaint.ascent());
            canvas.drawText(item.getSecondLabel(), x, y, textPaint);
        }
    }

    private void initAttributes() {
        setFixedSize(200, 100);

        // The bottom 60 dp are kept for the labels, which can take two lines.
        labelAreaHeight = dpToPx(60);
        labelOffset = dpToPx(8);
        horizontalPadding = dpToPx(10);
        barCornerRadius = dpToPx(24);
        selectedBarOffset = dpToPx(0);
        barColor = getColor(ColorResources.bklibMedianChartBar);
        selectedBarColor = getColor(ColorResources.bklibMedianChartBarSelected);
        textColor = getColor(ColorResources.bklibMedianChartText);
        selectedTextColor = getColor(ColorResources.bklibMedianChartTextSelected);

        final Typeface labelTypeface = FontLoader.loadThemeFont(getContext(), BklibStyle.bklibLabel);
        normalTypeface = Typeface.create(labelTypeface, Typeface.NORMAL);
        boldTypeface = Typeface.create(labelTypeface, Typeface.BOLD);

        barPaint.setStyle(Paint.Style.FILL);

        textPaint.setTextSize(spToPx(12));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void updateSelectedIndex() {
        if (getDataSet() == null) {
            return;
        }

        // A value outside every bin's range gives -1, which leaves every bar unhighlighted.
        selectedIndex = getDataSet().indexOfRange(latestValue);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // Because selection is resolved at draw time, setMedianValue and setDataSet can be called
        // in either order.
        updateSelectedIndex();

        drawBars(canvas);
        drawLabels(canvas);
    }

    @Override
    protected void prepareData() {
        labelRect.set(
                getDrawingBounds().left,
                getDrawingBounds().bottom - labelAreaHeight,
                getDrawingBounds().right,
                getDrawingBounds().bottom
        );

        plotRect.set(
                getDrawingBounds().left + horizontalPadding,
                getDrawingBounds().top,
                getDrawingBounds().right - horizontalPadding,
                labelRect.top
        );

        // 40% of the plot width goes to the gaps and 60% to the bars, so the last bar ends at the
        // right edge. For example, width 300 with 5 bins gives barWidth 36 and spacing 30, and bar
        // 4 spans 264 to 300. A single bin gets no gap and takes 60% of the width from the left.
        float totalSpacing = plotRect.width() * 0.4f;
        float totalBarWidth = plotRect.width() - totalSpacing;

        if (getDataSet() != null) {
            barWidth = totalBarWidth / getDataSet().getSize();
            barSpacing = getDataSet().getSize() > 1 ? totalSpacing / (getDataSet().getSize() - 1) : 0f;
        }
    }

    /**
     * postInvalidate queues a redraw and may be called off the UI thread; the highlight moves on
     * the next drawChart.
     */
    public void setMedianValue(final double latestValue) {
        this.latestValue = latestValue;
        postInvalidate();
    }

    @Override
    public void setDataSet(final MedianDataSet dataSet) {
        // Cleared before the base class stores the new data, so no index from the previous set is
        // kept.
        selectedIndex = -1;
        super.setDataSet(dataSet);
    }
}

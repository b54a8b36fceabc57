package com.valdatro.lsd.bklibrary.charts.homevalue;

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

/**
 * Vertical bar chart showing the history of a property's value over time.
 *
 * This chart can be loaded with a {@link HomeValueDataSet} and it will layout the bars including
 * all axis lines and labels. See {@link HomeValueDataSet} and {@link HomeValueEntry} for details
 * about loading data.
 *
 * The last bar is highlighted as today's value.
 */

public class HomeValueChart extends BaseChartView<HomeValueDataSet> {

    /// Used to draw horizontal guidelines.
    private final Paint guidelinePaint = new Paint();

    /// Used to draw axis labels and the label tick lines.
    private final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /// Used to draw value bars.
    private final Paint barPaint = new Paint();


    /// Objects reused to prevent garbage collection.
    private final Path guidelinePath = new Path();
    private final RectF bottomAxisRect = new RectF(); // Rect area for month+year.
    private final RectF yAxisRect = new RectF();    // Rect area for value labels.
    private final RectF plotRect = new RectF();
    private final Rect labelBounds = new Rect();
    private final RectF barRect = new RectF();

    /// Top left corner of each bar as pixels in the view.
    private final List<PointF> barTops = new ArrayList<>();

    /// The values shown on guidelines. This is currently min, mid, max.
    private final List<Float> gridValues = new ArrayList<>();

    /// Gaps around the axis text labels.
    private float verticalInset;
    private float horizontalInset;
    private float cornerRadius;
    private float rightPadding;
    private float bottomPadding;
    private float textOffset;
    private float labelGapY;
    private float labelOffsetY;

    /// Bar width and spacing, calculated from the plot width.
    private float barWidth;
    private float barSpacing;

    /// Chart range for Y Axis.
    private float axisMin;
    private float axisMax;
    private float axisRange;

    /// Color properties.
    private int barColor;
    private int todayBarColor;

    public HomeValueChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializePaints();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        drawGuidelines(canvas);
        drawBars(canvas);
        drawXLabels(canvas);
    }

    @Override
    protected void prepareData() {
        // Measure sample label text to size the axis areas.
        labelPaint.getTextBounds("$000m", 0, 5, labelBounds);

        float leftPadding = labelBounds.width() + horizontalInset * 2;
        // Leaves two text rows because entry labels are month and year on separate lines. This
        // local value shadows the field, which is read as this.bottomPadding.
        float bottomPadding = labelBounds.height() * 2 + verticalInset * 2;

        yAxisRect.set(getDrawingBounds().left, getDrawingBounds().top, getDrawingBounds().left + leftPadding,
                getDrawingBounds().bottom - bottomPadding - this.bottomPadding);
        bottomAxisRect.set(yAxisRect.right, yAxisRect.bottom, getDrawingBounds().right,
                getDrawingBounds().bottom - this.bottomPadding);

        plotRect.set(yAxisRect.right, getDrawingBounds().top + labelBounds.height(),
                getDrawingBounds().right - rightPadding, bottomAxisRect.top - labelGapY);

        gridValues.clear();
        barTops.clear();
        if (getDataSet() != null && getDataSet().getSize() > 0) {

            // Half of each step is bar, the rest is shared out as padding.
            float step = plotRect.width() / getDataSet().getSize();
            float area = step * 0.5f;      // Horizontal pixels for the bar itself.
            float gap = step - area;    // Horizontal pixels left for spacing.
            // The padding is chosen so the last bar ends exactly on plotRect.right. For 300 px and
            // 5 bars: step 60, bar 33.3, spacing 33.3, and 4×66.7 + 33.3 = 300.
            float padding = gap / (getDataSet().getSize() * 2 - 1);    // Extra padding spread over the bars.
            barWidth = area + padding;
            barSpacing = gap + padding;

            // Y-Values of the range on the left side.  The range is rounded to multiples of 100000.
            axisMin = (float) (getDataSet().getMinValue() - (getDataSet().getMinValue() % 100000));
            axisMin = Math.max(axisMin, 0);
            // The maximum always rises to the next multiple, even when it already is one. Both
            // 412000 and 400000 become 500000.
            axisMax = (float) (getDataSet().getMaxValue() + (100000 - (getDataSet().getMaxValue() % 100000)));
            axisRange = axisMax - axisMin;

            gridValues.clear();
            gridValues.add(axisMin);                // 0%
            gridValues.add(axisRange / 2 + axisMin);  // 50%
            gridValues.add(axisMax);                // 100%

            barTops.clear();
            for (int i = 0; i < getDataSet().getSize(); i++) {
                // Ratio of the value within the axis range.
                float ratio = (float) ((getDataSet().getItem(i).getValue() - axisMin) / axisRange);

                // Start position is the left corner position adjusted by a multiple of spacing.
                float x = plotRect.left + ((barWidth + barSpacing) * i);
                float y = plotRect.bottom - ratio * plotRect.height();
                barTops.add(new PointF(x, y));
            }
        }
    }

    private void drawBars(Canvas canvas) {
        for (int i = 0; i < barTops.size(); i++) {
            float right = barTops.get(i).x + barWidth;
            float bottom = plotRect.bottom;

            // Draw the bar.
            barRect.left = barTops.get(i).x;
            barRect.top = barTops.get(i).y;
            barRect.right = right;
            barRect.bottom = bottom;

            // Today bar is highlighted.
            if (i == barTops.size() - 1) {
                barPaint.setColor(todayBarColor);
                barPaint.setAlpha(255);
            } else {
                barPaint.setColor(barColor);
                barPaint.setAlpha(i % 2 == 0 ? 191 : 255);    // Alternate 75% opacity when not today.
            }
            canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, barPaint);
        }
    }

    private void drawGuidelines(Canvas canvas) {
        if (getDataSet() != null) {
            for (int i = 0; i < gridValues.size(); i++) {
                float ratio = (gridValues.get(i) - axisMin) / axisRange;
                float y = plotRect.bottom - ratio * plotRect.height();

                guidelinePath.reset();
                // Guidelines run the full drawing width, including the value-label column.
                guidelinePath.moveTo(getDrawingBounds().left, y);
                guidelinePath.lineTo(getDrawingBounds().right, y);

                canvas.drawPath(guidelinePath, guidelinePaint);

                // Show value labels only at the beginning and end of range.
                if ((i == 0) || (i == (gridValues.size() - 1))) {
                    labelPaint.setTextAlign(Paint.Align.RIGHT);
                    // The value label sits textOffset above its guideline, right-aligned to the
                    // column edge.
                    canvas.drawText(getDataSet().formatValue(gridValues.get(i)), yAxisRect.right - horizontalInset, y - textOffset, labelPaint);
                }
            }
        }
    }

    private void drawXLabels(Canvas canvas) {
        if (getDataSet() != null) {
            // The first bar is labelled only when there are more than three bars, and the
            // second-to-last whenever there are two or more. A single bar gets no label.
            boolean drawFirstLabel = getDataSet().getSize() > 3;
            boolean drawSecondLastLabel = getDataSet().getSize() > 1;

            for (int i = 0; i < barTops.size(); i++) {
                if ((drawFirstLabel && i == 0) ||
                        (drawSecondLastLabel && i == barTops.size() - 2)) {
                    float x = barTops.get(i).x + barWidth / 2;


                    labelPaint.setTextAlign(Paint.Align.CENTER);
                    // The tick runs from just below the bars to the top of the date area, drawn
                    // with the label paint.
                    canvas.drawLine(x, plotRect.bottom + labelOffsetY, x, bottomAxisRect.top, labelPaint);
                    drawText(getDataSet().getItem(i).getLabel(), x, bottomAxisRect.centerY(), labelPaint, canvas);
                }
            }
        }
    }

    private void initializePaints() {
        float guidelineStroke = dpToPx(1);
        float labelSize = spToPx(14);

        verticalInset = dpToPx(1);
        textOffset = dpToPx(4);
        horizontalInset = dpToPx(8);
        cornerRadius = dpToPx(24);

        rightPadding = dpToPx(16);
        bottomPadding = dpToPx(4);
        labelGapY = dpToPx(16);
        labelOffsetY = dpToPx(4);

        barPaint.setStyle(Paint.Style.FILL);

        barColor = getColor(ColorResources.bklibHomeValueChartBar);
        todayBarColor = getColor(ColorResources.bklibHomeValueChartBarToday);

        // Axis line color
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setColor(getColor(ColorResources.bklibHomeValueChartGuideline));
        guidelinePaint.setStrokeWidth(guidelineStroke);

        Typeface loadedFont = FontLoader.loadThemeFont(getContext(), BklibStyle.bklibChartLabel);
        labelPaint.setTypeface(Typeface.create(loadedFont, Typeface.NORMAL));
        labelPaint.setColor(getColor(ColorResources.bklibHomeValueChartLabel));
        labelPaint.setTextSize(labelSize);
    }

}

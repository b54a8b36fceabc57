/*
 * Abstract Android view that lays out and draws a chart from a data set, and offers text and unit
 * helpers to subclasses. A size change recomputes the padded drawing bounds, and a new data set is
 * stored; both raise the needsLayout flag, so the next onDraw calls the subclass's prepareData
 * once before drawChart. Subclasses implement both hooks and read their input through getDataSet
 * and getDrawingBounds. onMeasure uses an optional fixed size given in dp unless the parent forces
 * exact dimensions.
 */
package com.valdatro.lsd.bklibrary.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Base view that draws a chart from a {@link ChartDataSet}.
 */
public abstract class BaseChartView<T extends ChartDataSet> extends View {
    /**
     * Padded content area, reused rather than reallocated and updated in onSizeChanged;
     * getDrawingBounds returns this same instance, so changes made through it affect later draws.
     */
    private final RectF bounds = new RectF();
    private DisplayMetrics displayMetrics;
    private Context context;

    /*
     * Positions are recalculated on the next draw after the view size
     * changes or a new data set is assigned.
     */
    private boolean needsLayout;

    /*
     * Optional fixed size, set through setFixedSize(). It is used when the
     * layout leaves the size unspecified or only gives a maximum; a zero
     * value falls back to the requested width.
     */
    private int fixedWidth;
    private int fixedHeight;

    /*
     * The data set the chart is drawn from.
     */
    private T dataSet;

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        displayMetrics = getResources().getDisplayMetrics();
    }

    /**
     * Uses the metrics captured in init, so it only works once the constructor has run.
     */
    protected float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public void drawText(String text, float x, float y, Paint p, Canvas canvas) {
        drawMultilineText(text, x, y, p, canvas, false);
    }

    /**
     * Splits on newlines and moves down one line height per line, where height is descent minus
     * ascent (ascent is negative). With centering, the block is shifted up by half the height of
     * the extra lines. For 3 lines of height 20, textHeight is 20 and starty = 10 - descent - 20,
     * so the middle line's box spans y-10 to y+10 and is centered on y.
     */
    public void drawMultilineText(String text, float x, float y, Paint p, Canvas canvas, boolean centerVertically) {
        String[] lines = text.split("\n");
        float height = p.descent() - p.ascent();

        // Handles case when the text style is outline or stroke
        if (p.getStyle() == Paint.Style.FILL_AND_STROKE || p.getStyle() == Paint.Style.STROKE) {
            // A stroke draws outside the glyph outline, so the stroke width is added to the line
            // spacing to keep stroked lines from touching.
            height += p.getStrokeWidth();
        }

        float starty = 0;
        if (centerVertically) {
            float textHeight = (lines.length - 1) * height / 2;
            starty = (height / 2) - p.descent() - textHeight;
        }

        for (int i = 0; i < lines.length; ++i) {
            // Without centering, starty stays 0, y is the first baseline and each later line sits
            // one height lower.
            canvas.drawText(lines[i], x, y + starty + (i * height), p);
        }
    }

    /**
     * Centering is on, so top is used as the vertical center of the text block, not its top edge.
     */
    public void drawCenteredText(String text, float cx, float top, Paint p, Canvas canvas) {
        drawMultilineText(text, cx, top, p, canvas, true);
    }

    protected int getColor(int colorResource) {
        return ContextCompat.getColor(context, colorResource);
    }

    /**
     * Counts lines the same way as drawMultilineText but does not add the stroke width, so for
     * stroked paint it returns less than the spacing actually drawn.
     */
    public float measureTextHeight(String text, Paint p) {
        String[] lines = text.split("\n");
        return (p.descent() - p.ascent()) * (lines.length);
    }

    public T getDataSet() {
        return dataSet;
    }

    public RectF getDrawingBounds() {
        return bounds;
    }

    /**
     * Takes dp and stores pixels. A zero in either dimension lets onMeasure take that side from
     * the measure spec. It does not request a new layout itself.
     */
    protected void setFixedSize(int width, int height) {
        fixedWidth = (int) dpToPx(width);
        fixedHeight = (int) dpToPx(height);
    }

    protected float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics);
    }

    protected abstract void drawChart(Canvas canvas);
    protected abstract void prepareData();

    @Override
    protected void onDraw(Canvas canvas) {
        // prepareData runs once per size change or new data set, not on every frame. The flag is
        // cleared only after it returns, so if it throws, it is tried again on the next draw.
        if (needsLayout) {
            prepareData();
            needsLayout = false;
        }
        drawChart(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getSize returns the parent's offered size in every mode; the mode switches below decide
        // how that size is used.
        int requestedWidth = MeasureSpec.getSize(widthMeasureSpec);
        int requestedHeight = MeasureSpec.getSize(heightMeasureSpec);

        int width = fixedWidth > 0 ? fixedWidth : requestedWidth;
        int height = fixedHeight > 0 ? fixedHeight : requestedWidth;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // EXACTLY replaces the fixed size, AT_MOST caps it, and UNSPECIFIED keeps it. With a fixed
        // width of 300px, AT_MOST 200 measures 200, while UNSPECIFIED measures 300.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = requestedWidth;
                break;
            case MeasureSpec.AT_MOST:
                width = Math.min(width, requestedWidth);
                break;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = requestedHeight;
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(height, requestedHeight);
                break;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);

        // getWidth and getHeight already hold the new size at this point; subtracting the padding
        // keeps subclass drawing inside the padded area.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();

        bounds.set(left, top, right, bottom);

        needsLayout = true;
    }

    /**
     * Invalidating makes the next draw run prepareData on the new data; the view is not
     * re-measured.
     */
    public void setDataSet(T dataSet) {
        this.dataSet = dataSet;
        needsLayout = true;
        invalidate();
    }
}

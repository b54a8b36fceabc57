/*
 * Draws a ring chart. onSizeChanged fits a circle inside the padding, and onDraw strokes the full
 * ring in the background colour and then the progress arc over it. setProgress and setColor change
 * the arc and schedule a redraw. Both draws share one Paint, so each sets its colour before
 * drawing.
 */
package com.valdatro.lsd.bklibrary.charts.loanequity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valdatro.lsd.bklibrary.ColorResources;

public class LoanEquityChart extends View {
  /**
   * Content area inside the padding; arcBounds is this rect shrunk by half the stroke width.
   */
  private final RectF bounds = new RectF();
  private final RectF arcBounds = new RectF();
  private final Paint paint = new Paint();

  private int backgroundColor;
  private int progressColor;
  private float strokeWidth;
  private int sweepAngle;

  public LoanEquityChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void drawBackground(Canvas canvas) {
    paint.setColor(backgroundColor);
    canvas.drawArc(arcBounds, 0f, 360f, false, paint);
  }

  private void drawProgress(Canvas canvas) {
    paint.setColor(progressColor);
    // Starts at -90 degrees, the top of the circle, and sweeps clockwise by sweepAngle degrees.
    canvas.drawArc(arcBounds, -90f, sweepAngle, false, paint);
  }

  private void init() {
    // 26dp converted to pixels; onSizeChanged also uses it to inset the arc.
    strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26f, getResources().getDisplayMetrics());
    backgroundColor = ContextCompat.getColor(getContext(), ColorResources.bklibGraph2);
    progressColor = ContextCompat.getColor(getContext(), ColorResources.bklibGraph1);

    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
    paint.setStrokeWidth(strokeWidth);

    // Gives the layout editor preview a visible arc at 30 percent.
    if (isInEditMode()) {
      setProgress(30);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    drawBackground(canvas);
    drawProgress(canvas);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    int paddingLeft = getPaddingLeft();
    int paddingTop = getPaddingTop();
    int paddingRight = getPaddingRight();
    int paddingBottom = getPaddingBottom();
    int contentWidth = getWidth() - paddingLeft - paddingRight;
    int contentHeight = getHeight() - paddingTop - paddingBottom;

    bounds.set(paddingLeft, paddingTop, paddingLeft + contentWidth, paddingTop + contentHeight);

    // The stroke is centred on the arc path, so insetting by half its width keeps the whole ring
    // inside bounds; a 26dp stroke gives a 13dp inset. A content area that is not square yields an
    // oval.
    float strokeOffset = strokeWidth / 2;

    arcBounds.left = bounds.left + strokeOffset;
    arcBounds.top = bounds.top + strokeOffset;
    arcBounds.right = bounds.right - strokeOffset;
    arcBounds.bottom = bounds.bottom - strokeOffset;
  }

  public void setColor(int color) {
    progressColor = color;
    postInvalidate();
  }

  public void setProgress(int progress) {
    // Percent to degrees: 30 gives 0.3 and 108 degrees, while 33 gives 118.8, truncated to 118.
    // Negative values become 0.
    float percentage = (float) progress / 100f;

    if (percentage < 0f) {
      percentage = 0f;
    }

    sweepAngle = (int) (360f * percentage);

    // postInvalidate may be called from any thread; the redraw happens on the UI thread.
    postInvalidate();
  }
}

/*
 * Draws a stacked bar chart of loan payments on BaseChartView. prepareData splits the drawing
 * bounds into a label strip at the bottom and a plot area above it, then sizes twelve equal slots.
 * drawChart draws each item's bar and then the date labels. Every bar fills the full plot height,
 * split by the item's interest ratio into interest on top and principal below. The paints, path
 * and arcBounds are reused for every bar, so each step resets what it uses.
 */
package com.valdatro.lsd.bklibrary.charts.loanoverview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.valdatro.lsd.bklibrary.BklibStyle;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.chart.BaseChartView;
import com.valdatro.lsd.bklibrary.chart.ChartDataSet;
import com.valdatro.lsd.bklibrary.util.FontLoader;

public final class LoanOverviewChart extends BaseChartView<ChartDataSet<LoanPaymentBar>> {
  private final Paint interestPaint = new Paint();
  private final Paint principalPaint = new Paint();
  private final TextPaint labelPaint = new TextPaint();

  private final RectF plotBounds = new RectF();
  private final RectF labelBounds = new RectF();

  private final Path path = new Path();

  /**
   * Square scratch rect for the rounded bar ends; reassigned several times per bar.
   */
  private final RectF arcBounds = new RectF();

  private float axisHeight;
  private float barBottomGap;
  private float barGap;
  private float barWidth;
  private float sidePadding;
  private float tickOffset;

  public LoanOverviewChart(Context context, AttributeSet attrs) {
    super(context, attrs);

    init();
  }

  // Draws one stacked bar: interest on top, principal below, with rounded outer ends.
  private void drawBar(Canvas canvas, int index, LoanPaymentBar item) {
    // Each slot is barGap + barWidth wide, and the filled bar spans barGap after an offset of half
    // barWidth, so it sits centred in its slot. With a 20px slot both parts are 10px, and bar 2
    // covers left+45 to left+55.
    float start = plotBounds.left + (barGap + barWidth) * index + (barWidth / 2f);
    float end = start + barGap;

    float height = plotBounds.height() - 0f;
    float interestRatio = item.getInterestRatio();

    float interestTop;
    float interestBottom;
    float principalTop;
    float principalBottom;

    boolean shouldDrawInterest = true;
    boolean shouldDrawPrincipal = true;

    // The ratio is NaN when interest and principal are both zero; this draws a circle the bar's
    // width on the plot bottom, with the upper half in interest colour and the lower half in
    // principal colour.
    if (Float.isNaN(interestRatio)) {
      // No amounts: only the two rounded caps at the bottom are drawn.
      float cap = (end - start) / 2f;

      principalBottom = plotBounds.bottom;
      interestBottom = principalBottom - cap;

      interestTop = interestBottom - cap;
      principalTop = interestBottom;

    } else if (interestRatio == 0f) {
      // All principal: it spans the full plot height and, with no interest above it, gets rounded
      // at both ends.
      shouldDrawInterest = false;

      interestBottom = plotBounds.bottom;
      interestTop = interestBottom;

      principalTop = plotBounds.top;
      principalBottom = interestTop;

    } else if (interestRatio == 1f) {
      // All interest: the principal bounds collapse onto the plot bottom and the principal path is
      // skipped.
      shouldDrawPrincipal = false;

      interestTop = plotBounds.top;
      interestBottom = plotBounds.bottom;

      principalTop = interestBottom;
      principalBottom = interestBottom;

    } else {
      // Example: plot top 0, height 100 and ratio 0.25 put interest from 0 to 25 and principal
      // from 25 to 100.
      interestTop = plotBounds.top;
      interestBottom = (height * interestRatio) + interestTop;

      principalTop = interestBottom + 0f;
      principalBottom = plotBounds.bottom;
    }

    arcBounds.left = start;
    arcBounds.right = end;
    arcBounds.top = interestTop;
    // Uses the width just set from start and end, so the bounds form a square whose top edge is
    // interestTop.
    arcBounds.bottom = interestTop + arcBounds.width();

    if (shouldDrawInterest) {
      path.reset();
      // Goes up the left side to the cap's mid-height, then a half circle over the top, then down
      // the right side; close() draws the flat edge against the principal.
      path.moveTo(start, interestBottom);
      path.lineTo(start, arcBounds.centerY());
      path.arcTo(arcBounds, 180f, 180f, false);
      path.lineTo(end, interestBottom);

      if (!shouldDrawPrincipal) {
        arcBounds.top = interestBottom - arcBounds.width();
        arcBounds.bottom = interestBottom;

        // With no principal below, a second arc in a square resting on interestBottom is appended
        // before filling.
        path.arcTo(arcBounds, 180f, 180f, false);
      } else {
        path.close();
      }

      canvas.drawPath(path, interestPaint);
    }

    arcBounds.left = start;
    arcBounds.right = end;
    // Square resting on principalBottom for the rounded lower end.
    arcBounds.top = principalBottom - arcBounds.width();
    arcBounds.bottom = principalBottom;

    if (shouldDrawPrincipal) {
      path.reset();
      // Goes down the right side, then a half circle round the bottom from 0 to 180 degrees, then
      // up the left side to principalTop.
      path.moveTo(end, principalTop);
      path.lineTo(end, arcBounds.centerY());
      path.arcTo(arcBounds, 0f, 180f, false);
      path.lineTo(start, principalTop);

      if (!shouldDrawInterest) {
        arcBounds.top = principalTop;
        arcBounds.bottom = principalTop + arcBounds.width();

        // With no interest above, the top also gets a half circle, so an all-principal bar is
        // rounded at both ends.
        path.arcTo(arcBounds, 180f, 180f, false);
      } else {
        path.close();
      }

      canvas.drawPath(path, principalPaint);
    }
  }

  private void drawBars(Canvas canvas) {
    if (getDataSet() == null) {
      return;
    }

    for (int i = 0; i < getDataSet().getSize(); i++) {
      // 0x64 is an alpha of 100 out of 255, so every bar but the last is faded. The alpha is set
      // on each pass because the paints are shared.
      int alpha = i == getDataSet().getSize() - 1 ? (int) 0xFF : (int) 0x64;

      interestPaint.setAlpha(alpha);
      principalPaint.setAlpha(alpha);

      drawBar(canvas, i, getDataSet().getItem(i));
    }
  }

  private void drawLabel(Canvas canvas, int index, LoanPaymentBar item) {
    float start = plotBounds.left + (barGap + barWidth) * index + (barWidth / 2f);
    // Same slot start as drawBar; adding half of barGap gives the bar's centre line.
    float center = start + (barGap / 2f);

    // Tick from tickOffset below the plot down to the top of the label strip, drawn with the label
    // paint.
    canvas.drawLine(center,
        plotBounds.bottom + tickOffset,
        center,
        labelBounds.top,
        labelPaint);

    drawText(item.getLabel(), center, labelBounds.centerY(), labelPaint, canvas);
  }

  private void drawLabels(Canvas canvas) {
    if (getDataSet() == null) {
      return;
    }

    // With three or more items the first bar is labelled as well as the last. With one or two
    // items only the last is labelled, so a single item never gets two labels.
    if (getDataSet().getSize() >= 3) {
      drawLabel(canvas, 0, getDataSet().getItem(0));
    }

    if (getDataSet().getSize() > 0) {
      drawLabel(canvas, getDataSet().getSize() - 1, getDataSet().getItem(getDataSet().getSize() - 1));
    }
  }

  private void init() {
    setFixedSize(200, 100);

    // Sizes in dp converted to pixels; prepareData uses them to lay out the strips.
    axisHeight = dpToPx(40f);
    sidePadding = dpToPx(20f);
    barBottomGap = dpToPx(16f);
    tickOffset = dpToPx(4f);

    interestPaint.setColor(getColor(ColorResources.bklibLoanOverviewChartInterest));
    interestPaint.setStyle(Paint.Style.FILL);

    principalPaint.setColor(getColor(ColorResources.bklibLoanOverviewChartPrincipal));
    principalPaint.setStyle(Paint.Style.FILL);

    labelPaint.setColor(getColor(ColorResources.bklibLoanOverviewChartLabel));

    Typeface base = FontLoader.loadThemeFont(getContext(), BklibStyle.bklibLabel);
    // Bold variant of the theme label font; centre alignment makes drawText's x the bar's centre.
    Typeface face = Typeface.create(base, Typeface.BOLD);

    labelPaint.setTypeface(face);
    labelPaint.setTextSize(spToPx(14f));
    labelPaint.setAntiAlias(true);
    labelPaint.setTextAlign(Paint.Align.CENTER);
  }

  @Override
  protected void drawChart(Canvas canvas) {
    drawBars(canvas);
    drawLabels(canvas);
  }

  @Override
  protected void prepareData() {
    // The label strip is the bottom axisHeight of the drawing bounds. The plot ends barBottomGap
    // above that strip and is inset by sidePadding on both sides.
    labelBounds.set(getDrawingBounds().left,
        getDrawingBounds().bottom - axisHeight,
        getDrawingBounds().right,
        getDrawingBounds().bottom);

    plotBounds.set(getDrawingBounds().left + sidePadding,
        getDrawingBounds().top,
        getDrawingBounds().right - sidePadding,
        labelBounds.top - barBottomGap);

    float totalWidth = plotBounds.width();
    // Twelve slots whatever the item count, so fewer items leave the right side empty. Each slot
    // is split in half, one half barGap and the other barWidth.
    float groupWidth = totalWidth / 12f;

    barGap = groupWidth * 0.5f;

    barWidth = groupWidth - barGap;
  }
}

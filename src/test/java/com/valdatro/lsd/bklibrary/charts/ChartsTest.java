/*
 * Renders each chart view offscreen at a fixed 600 by 300 size and checks what it draws. texts
 * records every drawText call through a Canvas subclass, to compare axis and callout labels in
 * drawing order. pixels counts sampled pixels of one exact color, to compare how much of a
 * progress chart is filled. Each chart is built from the application context with no attributes,
 * given a data set or progress, then drawn through one of these helpers.
 */
package com.valdatro.lsd.bklibrary.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.valdatro.lsd.bklibrary.chart.data.DataPoint;
import com.valdatro.lsd.bklibrary.chart.data.TickAxis;
import com.valdatro.lsd.bklibrary.charts.amortization.AmortizationChart;
import com.valdatro.lsd.bklibrary.charts.amortization.AmortizationDataSet;
import com.valdatro.lsd.bklibrary.charts.amortization.AmortizationChartEntry;
import com.valdatro.lsd.bklibrary.charts.dashboardcurtailment.DashboardCurtailmentChart;
import com.valdatro.lsd.bklibrary.charts.homevalue.HomeValueChart;
import com.valdatro.lsd.bklibrary.charts.homevalue.HomeValueDataSet;
import com.valdatro.lsd.bklibrary.charts.homevalue.HomeValueEntry;
import com.valdatro.lsd.bklibrary.charts.loanequity.LoanEquityChart;
import com.valdatro.lsd.bklibrary.charts.loanoverview.LoanOverviewChart;
import com.valdatro.lsd.bklibrary.charts.loanoverview.LoanPaymentBar;
import com.valdatro.lsd.bklibrary.charts.loanoverview.LoanPaymentDataSet;
import com.valdatro.lsd.bklibrary.charts.loanpayments.LoanPaymentsChart;
import com.valdatro.lsd.bklibrary.charts.medians.MedianChart;
import com.valdatro.lsd.bklibrary.charts.medians.MedianDataSet;
import com.valdatro.lsd.bklibrary.charts.medians.PlainRangeBin;
import com.valdatro.lsd.bklibrary.charts.pricevalue.PriceDataSet;
import com.valdatro.lsd.bklibrary.charts.pricevalue.PricePoint;
import com.valdatro.lsd.bklibrary.charts.pricevalue.PriceValueChart;
import com.valdatro.lsd.bklibrary.util.BklibDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 9: each chart widget draws from the data it is given: its labels and its progress. */
@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Lays the chart out at 600 x 300, draws it and counts its pixels of {@code color}. */
    private static int pixels(View chart, int color) {
        // EXACTLY specs force the size whatever the view asks for, and layout then sets the
        // bounds; drawing without these steps would find a zero-size view.
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 300);
        Bitmap bitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        int painted = 0;
        // Samples every third pixel in each direction, 200 by 100 = 20,000 samples, so the count
        // is about a ninth of the true area; comparisons between two counts still hold.
        for (int x = 0; x < 600; x += 3) {
            for (int y = 0; y < 300; y += 3) {
                int pixel = bitmap.getPixel(x, y);
                // Exact match, alpha included, so anti-aliased edge pixels blended with the
                // background are not counted.
                if (pixel == color) {
                    painted++;
                }
            }
        }
        return painted;
    }

    /** Lays the chart out at 600 x 300, draws it and returns the texts it wrote, in order. */
    private static List<String> texts(View chart) {
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 300);
        List<String> texts = new ArrayList<>();
        // Only the drawText(String, float, float, Paint) overload is overridden, so text drawn
        // through other overloads is not recorded.
        chart.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                // Still draws, so the chart's rendering is unchanged by the recording.
                super.drawText(text, x, y, paint);
            }
        });
        return texts;
    }

    @Test
    public void valueChartsDrawTheirSeries() {
        HomeValueChart homeValue = new HomeValueChart(context, null);
        // With no data set, the chart writes no text at all.
        assertEquals(Arrays.asList(), texts(homeValue));
        // The entry with a null date still supplies a value, but it cannot be placed on the month
        // axis.
        homeValue.setDataSet(new HomeValueDataSet(Arrays.asList(
                new HomeValueEntry("2024-01-20", 395000), new HomeValueEntry("2024-06-20", 402000),
                new HomeValueEntry(null, 412000))));
        // the value grid spans the values, the month of the dated value is labelled
        assertEquals(Arrays.asList("$300K", "$500K", "Jun", "2024"), texts(homeValue));

        PriceValueChart price = new PriceValueChart(context, null);
        price.setDataSet(new PriceDataSet(Arrays.asList(new PricePoint("2024-01-01", 350000, 12),
                new PricePoint("2024-02-01", 356000, 9), new PricePoint("2024-03-01", 361000, 14))));
        // texts keeps drawing order, so the value labels come before the month and year; this grid
        // starts at $0 although the lowest price is 350,000.
        assertEquals(Arrays.asList("$0", "$400K", "Mar", "2024"), texts(price));

        MedianChart median = new MedianChart(context, null);
        median.setDataSet(new MedianDataSet(Arrays.asList(new PlainRangeBin(12, "20-30"),
                new PlainRangeBin(30, "30-40"), new PlainRangeBin(18, "40-50"))));
        // Only the three bin labels come back as text, in bin order.
        median.setMedianValue(36);
        assertEquals(Arrays.asList("20-30", "30-40", "40-50"), texts(median));
    }

    @Test
    public void loanChartsDrawPaymentsProgressAndSchedule() {
        LoanOverviewChart overview = new LoanOverviewChart(context, null);
        LoanPaymentDataSet bars = new LoanPaymentDataSet();
        bars.setItems(new ArrayList<>(Arrays.asList(new LoanPaymentBar("2024-01-01", 900, 400),
                new LoanPaymentBar("2024-02-01", 890, 410))));
        overview.setDataSet(bars);
        // Only the latest month and its year are written, not one label per bar.
        assertEquals(Arrays.asList("Feb", "2024"), texts(overview));
        // with two of twelve slots filled, the latest month is labelled under its own bar, on the left
        float[] febX = {-1};
        // Draws again without measuring, relying on the 600 by 300 layout left from the texts call
        // above.
        overview.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (text.equals("Feb")) {
                    febX[0] = x;
                }
            }
        });
        // 150 is a quarter of the 600 width; the message shows the x found, or -1 if Feb was never
        // drawn.
        assertTrue(String.valueOf(febX[0]), febX[0] > 0 && febX[0] < 150);

        LoanPaymentsChart payments = new LoanPaymentsChart(context, null);
        payments.setColor(Color.BLUE);
        payments.setProgress(40);
        // Counted before the progress is raised; 40 to 90 is a factor of 2.25, so a fill
        // proportional to progress passes the more-than-double check.
        int forty = pixels(payments, Color.BLUE);
        payments.setProgress(90);
        assertTrue(forty > 0);
        assertTrue(pixels(payments, Color.BLUE) > 2 * forty);

        LoanEquityChart equity = new LoanEquityChart(context, null);
        equity.setColor(Color.GREEN);
        equity.setProgress(30);
        // 30 to 90 is a factor of 3, so this check leaves more room than the payments one.
        int thirty = pixels(equity, Color.GREEN);
        equity.setProgress(90);
        assertTrue(thirty > 0);
        assertTrue(pixels(equity, Color.GREEN) > 2 * thirty);

        AmortizationChart amortization = new AmortizationChart(context, null);
        AmortizationDataSet schedule = new AmortizationDataSet();
        List<AmortizationChartEntry> entries = new ArrayList<>();
        double balance = 300000;
        for (int month = 1; month <= 24; month++) {
            // 4% a year over 12 months: in month 1, interest is 1,000.00 and principal is 432.25,
            // leaving 299,567.75; each later month pays slightly more principal.
            double interest = balance * 0.04 / 12;
            double principal = 1432.25 - interest;
            // Entry m is dated m - 1 months after the first date, so the 24 entries span two
            // years.
            entries.add(new AmortizationChartEntry(month, BklibDate.parse2("2024-01-01").addMonths(month - 1),
                    balance, balance - principal, 1432.25, principal, interest, balance - principal));
            // Carries the reduced balance into the next month's interest.
            balance -= principal;
        }
        schedule.setItems(entries);
        amortization.setDataSet(schedule);
        // the balance axis starts at the first balance, the time axis at the first month
        assertEquals(Arrays.asList("Jan", "2024", "$432", "$300K"), texts(amortization));

        DashboardCurtailmentChart curtailment = new DashboardCurtailmentChart(context, null);
        curtailment.setDataSet(new TickAxis(Arrays.asList(new DataPoint(100, 0, 0), new DataPoint(200, 1, 12000),
                new DataPoint(300, 2, 25000)), 200));
        // the callout shows what the selected payment saves
        curtailment.setSelectedIndex(1);
        // Selecting index 1 should put that point's 12,000, shown as $12K, and its caption into
        // the callout.
        List<String> second = texts(curtailment);
        assertTrue(second.toString(), second.contains("$12K") && second.contains("Principal paid"));
        curtailment.setSelectedIndex(2);
        // texts is called twice, once for the message and once for the check; each call redraws
        // the chart from scratch.
        assertTrue(texts(curtailment).toString(), texts(curtailment).contains("$25K"));
    }
}

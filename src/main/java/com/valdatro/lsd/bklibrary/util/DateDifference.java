/*
 * Measures the distance between two BklibDate values as whole days or a count of months, and
 * orders them by instant. It keeps references to both dates and reads their Date at each call, so
 * a later addMonths on either one changes the results. Both day and month counts return 0 when
 * either side has no date, while compareDates treats a missing date as the epoch instant 0.
 */
package com.valdatro.lsd.bklibrary.util;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateDifference {

    private static final double MILLIS_PER_DAY = TimeUnit.DAYS.toMillis(1);

    private BklibDate startDate;
    private BklibDate endDate;

    DateDifference(BklibDate startDate, BklibDate endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    private int daysBetween(Date startDate, Date endDate) {
        if (startDate == null || endDate == null) {
            return 0;
        }

        // Measured in local time, so a day that daylight saving makes 23 or 25 hours long still
        // counts as one day.
        TimeZone zone = TimeZone.getDefault();
        // Adding the default zone's offset to each instant turns it into local wall-clock millis,
        // so the subtraction counts local time.
        long diff = (endDate.getTime() + zone.getOffset(endDate.getTime()))
                - (startDate.getTime() + zone.getOffset(startDate.getTime()));

        // Ceil rounds toward positive infinity: 47 hours gives 47/24 = 1.96, which becomes 2. A
        // negative span of -1.5 days gives -1.
        return (int) Math.ceil(diff/MILLIS_PER_DAY);
    }

    private int monthsBetween(Date startDate, Date endDate) {
        if (startDate == null || endDate == null) {
            return 0;
        }

        int monthCount = 0;
        Calendar calendarStart  = Calendar.getInstance();
        Calendar calendarEnd  = Calendar.getInstance();

        // Swapping so the earlier date is the start keeps the month count non-negative whatever
        // the argument order.
        if(startDate.getTime() < endDate.getTime()) {
            calendarStart.setTime(startDate);
            calendarEnd.setTime(endDate);
        }
        else{
            calendarStart.setTime(endDate);
            calendarEnd.setTime(startDate);
        }

        long earlierMillis = calendarStart.getTimeInMillis();
        while (calendarStart.getTimeInMillis() < calendarEnd.getTimeInMillis()) {
            // Each pass adds months to the original start rather than the last result, so Jan 31 +
            // 2 lands on Mar 31 and does not drift to Mar 28 through a clamped February.
            calendarStart.setTimeInMillis(earlierMillis);
            calendarStart.add(Calendar.MONTH, monthCount + 1);
            if (calendarStart.getTimeInMillis() < calendarEnd.getTimeInMillis()) {
                monthCount++;
            }
        }

        // Jan 15 to Mar 20: Feb 15 and Mar 15 are before the end, so the count is 2, and the loop
        // stops at Apr 15, giving 3. Equal dates skip the loop and give 1.
        return monthCount + 1;
    }

    int compareDates() {
        Date firstDate  = startDate.getDate();
        Date secondDate = endDate.getDate();

        long start = firstDate != null ? firstDate.getTime() : 0;
        long end   = secondDate != null ? secondDate.getTime() : 0;

        // Gives -1, 0 or 1 for the start before, equal to or after the end.
        return Long.compare(start, end);
    }

    public int getDays() {
        return daysBetween(startDate.getDate(), endDate.getDate());
    }

    public int getMonths() {
        return monthsBetween(startDate.getDate(), endDate.getDate());
    }
}

/*
 * Builds the grid of one calendar month, given as an offset from the current month, as up to six
 * Week rows of seven cells that start on Sunday. Cells outside the month are empty days. The cell
 * whose instant equals the moment captured at construction is flagged as today.
 */
package com.valdatro.lsd.bklibrary.pay.paymentdate.dates;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class Month {

    private final List<Week> weeks = new ArrayList<>();

    private final Calendar calendar;

    public Month(int month) {
        calendar = Calendar.getInstance();
        long today = calendar.getTimeInMillis();
        calendar.add(Calendar.MONTH, month);

        // Going back DAY_OF_WEEK minus 1 days lands on the Sunday on or before the 1st. For
        // example, a 1st on a Wednesday (DAY_OF_WEEK 4) gives three empty leading cells.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Calendar dayCalendar = (Calendar) calendar.clone();
        dayCalendar.add(Calendar.DAY_OF_MONTH, -(dayCalendar.get(Calendar.DAY_OF_WEEK) - 1));

        // At most 42 days, i.e. six weeks
        for (int i = 0; i < 42; i += 7) {
            Week week = new Week();
            for (int j = 0; j < 7; j++) {
                final int dayOfMonth = dayCalendar.get(Calendar.DAY_OF_MONTH);
                final int currentMonth = dayCalendar.get(Calendar.MONTH);
                final int currentYear = dayCalendar.get(Calendar.YEAR);

                if (currentMonth == calendar.get(Calendar.MONTH)) {
                    week.addDay(
                            dayOfMonth,
                            currentMonth + 1,
                            currentYear,
                            dayCalendar.getTimeInMillis() == today
                    );
                } else {
                    week.addEmptyDay();
                }
                dayCalendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            weeks.add(week);
            // Stops once the next cell falls in a later month. For example, 3 leading blanks plus
            // 31 days fill exactly five weeks.
            if (dayCalendar.get(Calendar.MONTH) > calendar.get(Calendar.MONTH)) {
                break;
            }
        }
    }

    public String getTitle() {
        return calendar.getDisplayName(
                Calendar.MONTH,
                Calendar.LONG,
                Locale.getDefault()
        ) + " " + calendar.get(Calendar.YEAR);
    }

    public List<Week> getWeeks() {
        return weeks;
    }
}

/*
 * Turns a year, month and day into a display string by setting them on a Calendar and formatting
 * its time with LoanFormatUtils, and falls back to month/day/year after logging a warning.
 */
package com.ralravia.lsd.util;

import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.Calendar;

public class DateLocalizer {
    public static String localizeDate(final int year, final int month, final int day) {
        // Falls back to an unformatted month/day/year string if localizing fails
        String localizedDate = month + "/" + day + "/" + year;

        try {
            final Calendar calendar = Calendar.getInstance();

            // Calendar.MONTH is zero-based, so 0 means January. The default lenient calendar rolls
            // out-of-range values forward when getTime() runs, so month 0 with day 32 becomes
            // February 1.
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.YEAR, year);

            localizedDate = LoanFormatUtils.formatDateSlashPaddedFromDate(calendar.getTime());
        } catch (final Exception error) {
            AppLogger.logWarning("Error localizing date");
        }

        return localizedDate;
    }
}

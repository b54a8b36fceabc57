package com.valdatro.lsd.bklibrary.util;

import android.text.TextUtils;
import android.util.Log;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * <p>Use to handle dates in various contexts. This class is useful when there are difficulties
 * parsing dates or when you want to add months to a date.</p>
 *
 * <p>Example:</p>
 *
 * <pre>
 * {@code
 *
 * BklibDate bklibDate = BklibDate.now().addMonths(2);
 *
 * BklibDate.parse2("2017-12-01").compareTo(BklibDate.parse2("2017-11-30")); // 1
 *
 * }
 * </pre>
 *
 */
public final class BklibDate {

    private static final String LOG_TAG = BklibDate.class.getName();

    /**
     * Null when parsing failed. Every reader below treats null as "no date" rather than throwing.
     */
    private Date date;
    private boolean useRelativeDays;

    /**
     * Parses a date with the given pattern.
     *
     * See {@link java.text.SimpleDateFormat} for valid pattern.
     */
    private BklibDate(String input, String pattern) {
        // Any failure, including a bad pattern or unparseable input, leaves date null instead of
        // throwing. Parsing is lenient by default, so "2017-13-01" rolls over to 2018-01-01 rather
        // than failing.
        try {
            date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(input);
        } catch (Throwable t) {
            Log.e(LOG_TAG, String.format("The provided pattern '%s' is invalid with the provided date, '%s'.\n" +
                    "This BklibDate will return null values.", pattern, input), t);
        }
    }

    /**
     * Returns an instance of BklibDate with the current date.
     */
    public static BklibDate now() {
        Calendar calendar = Calendar.getInstance();
        return new BklibDate(calendar.getTimeInMillis(), null);
    }

    public static BklibDate nowInZone(TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance();
        return new BklibDate(calendar.getTimeInMillis(), timeZone);
    }

    /**
     * Constructs a date with the long, timeInMillis.
     */
    public static BklibDate fromMillis(long timeInMillis) {
        return new BklibDate(timeInMillis, null);
    }

    /**
     * Constructs a date based on '*-*-*'.
     *
     * Supports single-digit months and days.
     */
    public static BklibDate parse2(String date) {
        // Single letters M and d accept one or two digits, so both "2017-1-5" and "2017-12-01"
        // parse.
        return new BklibDate(date, "yyyy-M-d");
    }

    public static BklibDate parse(String date) {
        return parse2(date);
    }

    public static BklibDate parseDate(String date) {
        return parse2(date);
    }

    /**
     * Constructs a date based on the given pattern.
     *
     * See {@link java.text.SimpleDateFormat} for valid pattern.
     */
    public static BklibDate parseWithPattern(String date, String pattern) {
        return new BklibDate(date, pattern);
    }

    /**
     * Constructs a date based on a provided {@link java.util.Date} instance.
     */
    public static BklibDate fromDate(Date date) {
        return new BklibDate(date);
    }

    public static BklibDate today() {
        Calendar calendar = Calendar.getInstance();
        // Midnight in the device's default time zone. isToday() matches only this exact instant.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return new BklibDate(calendar.getTimeInMillis(), null);
    }

    /**
     * Adds 'numMonths' number of months to this instance.
     */
    public BklibDate addMonths(int numMonths) {
        // A null date stays null. The call does nothing but still allows chaining.
        if (date == null) {
            return this;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Mutates this instance. Calendar clamps the day to the target month, so Jan 31 plus 1
        // month gives Feb 28 (or 29).
        calendar.add(Calendar.MONTH, numMonths);
        date = calendar.getTime();
        return this;
    }

    /**
     * Returns the current date or null.
     */
    public Date getDate() {
        return date;
    }

    /**
     * Returns the milliseconds of the date in Date or 0.
     */
    public long getMillis() {
        // 0 is also the epoch itself, so callers cannot tell a missing date from 1970-01-01 UTC.
        return date != null ? date.getTime() : 0;
    }

    /**
     * Returns the date in MMM d, yyyy format or null.
     */
    public String toDefaultString() {
        return toPatternOr("MMM d, yyyy", null);
    }

    /**
     * Returns the date in the outputPattern or null.
     */
    public String toPattern(String outputPattern) {
        return toPatternOr(outputPattern, null);
    }

    public String toPatternInZone(String outputPattern, TimeZone timeZone) {
        return formatWith(outputPattern, null, timeZone);
    }

    /**
     * Returns the date in MMM d, yyyy format or returns the defaultValue.
     */
    public String toDefaultStringOr(String defaultValue) {
        return toPatternOr("MMM d, yyyy", defaultValue);
    }

    /**
     * Returns the date in the given pattern or the default provided if date is null.
     */
    public String toPatternOr(String outputPattern, String defaultValue) {
        return formatWith(outputPattern, defaultValue, null);
    }

    public String formatWith(String outputPattern, String defaultValue, TimeZone timeZone) {
        Date date = getDate();
        String formattedString = null;

        if (date != null) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());
                // Without a zone, the formatter uses the device's default zone.
                if (timeZone != null) {
                    simpleDateFormat.setTimeZone(timeZone);
                }
                formattedString = simpleDateFormat.format(date);

                if (useRelativeDays) {
                    formattedString = applyRelativeDay(formattedString);
                }
            } catch (IllegalArgumentException e) {
                Log.e(LOG_TAG, String.format("The provided pattern '%s' is invalid.", outputPattern), e);
            }
        }

        // An empty formatted string falls back to defaultValue, just like a null date or a
        // rejected pattern.
        return !TextUtils.isEmpty(formattedString) ? formattedString : defaultValue;
    }

    public int compareTo(BklibDate bklibDate) {
        // A null date on either side counts as 0 millis, so a failed parse sorts before any later
        // date.
        return new DateDifference(this, bklibDate).compareDates();
    }

    /**
     * Compares two dates.
     *
     * @return Returns less than 0 if current date is before the provided string.
     * Returns 0 if both days are the same.
     * Returns greater than 0 if current date is after the provided string
     */
    public int compareToParsed(String date, String pattern) {
        return new DateDifference(this, BklibDate.parseWithPattern(date, pattern)).compareDates();
    }

    public DateDifference difference(BklibDate bklibDate) {
        return new DateDifference(this, bklibDate);
    }

    private String applyRelativeDay(String date) {
        String pattern;

        // Compared against the device's current day, not against any other date.
        Calendar currentCal = Calendar.getInstance();
        Calendar otherCal = Calendar.getInstance();
        otherCal.setTime(this.date);

        // verify they are in the same year and same era before using relative terms
        if ((currentCal.get(Calendar.ERA) != otherCal.get(Calendar.ERA)) ||
                (currentCal.get(Calendar.YEAR) != otherCal.get(Calendar.YEAR))) {
            pattern = date;
        } else {
            // Day-of-year is compared only within one year, so Dec 31 viewed on Jan 1 keeps the
            // plain text and never gets the yesterday label.
            int currentDOY = currentCal.get(Calendar.DAY_OF_YEAR);
            int otherDOY = otherCal.get(Calendar.DAY_OF_YEAR);
            if (currentDOY == otherDOY) {
                // The formatted date is passed into the resource string, so the label wraps it
                // rather than replacing it.
                pattern = ResourceAccessor.getFormattedString(StringResources.bklib_payment_confirm_format_today, date);
            } else if (currentDOY - otherDOY == 1) {
                pattern = ResourceAccessor.getFormattedString(StringResources.bklib_payment_confirm_format_yesterday, date);
            } else if (otherDOY - currentDOY == 1) {
                pattern = ResourceAccessor.getFormattedString(StringResources.bklib_payment_confirm_format_tomorrow, date);
            } else {
                pattern = date;
            }
        }
        return pattern;
    }

    /**
     * Compares 'this' BklibDate to 'today'
     *
     * @return true if 'this' equals today
     */
    public boolean isToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Exact millisecond equality. This is true for a date at midnight today, such as one from
        // today(), and almost always false for one from now().
        return calendar.getTime().equals(this.date);
    }

    private BklibDate(long timeInMillis, TimeZone timeZone) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        if (timeZone != null) {
            cal.setTimeZone(timeZone);
        }
        date = cal.getTime();
    }

    private BklibDate(Date date) {
        this.date = date;
    }
}

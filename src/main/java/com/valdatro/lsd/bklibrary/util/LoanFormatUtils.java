/*
 * Turns loan figures into display text: US-dollar currency, percentages, dates via BklibDate,
 * phone numbers, masked account numbers, terms built from plural string resources, and compact
 * amounts with K, M or B suffixes. scaleAmount and suffixForAmount test the Magnitude thresholds
 * in the same descending order, so a divided value and its suffix always agree.
 * NumberFormatBuilder collects flags through chained setters and applies them only in build(). The
 * fixed-pattern date methods pass their pattern to formatDateString or formatDateObject.
 */
package com.valdatro.lsd.bklibrary.util;

import android.text.TextUtils;

import com.valdatro.lsd.bklibrary.BklibStrings;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;

import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

/** Utilities for formatting loan-related values. */
public class LoanFormatUtils {

    private static final String LOG_TAG = "e1";

    //CURRENCY

    public static String formatCurrency(double amount) {
        // Always the US locale, whatever the device setting, so 1234.5 formats as $1,234.50.
        return formatCurrencyWithLocale(amount, Locale.US);
    }

    private static String formatCurrencyWithLocale(double amount, Locale locale) {
        return NumberFormat.getCurrencyInstance(locale).format(amount);
    }

    public static String formatCurrencyFromString(String amount) {
        // Null or empty input gives an empty string; text that is not a number makes parseDouble
        // throw NumberFormatException.
        if(TextUtils.isEmpty(amount)) {
            return "";
        }

        double amountDouble = Double.parseDouble(amount);
        return formatCurrencyWithLocale(amountDouble, Locale.US);
    }

    public static String formatCurrencyRounded(double amount) {
        return formatCurrencyRoundedWithLocale(amount, Locale.US);
    }

    private static String formatCurrencyRoundedWithLocale(double amount, Locale locale) {
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        // HALF_UP with no fraction digits: 1234.5 gives $1,235 and 1234.49 gives $1,234.
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setMaximumFractionDigits(0);
        return format.format(amount);
    }

    public static String formatCurrencyRoundedFromString(String amount) {
        // amount must not be null; only emptiness is checked before parsing.
        if(amount.isEmpty()) {
            return "";
        }

        double amountDouble = Double.parseDouble(amount);
        return formatCurrencyRoundedWithLocale(amountDouble, Locale.US);
    }

    //PERCENT

    public static String formatPercent(double percent) {
        // Uses Double's own string form, so 5 gives 5.0% and 5.25 gives 5.25%.
        return percent + "%";
    }

    public static String formatPercentWithDecimals(double percent, int decimalPlaces) {
        // Rounds through a %.Nf format in the device locale, so 5.256 with 2 places gives 5.26%,
        // and some locales print a comma as the decimal separator.
        return (String.format(Locale.getDefault(), "%." + decimalPlaces + "f", percent)) + "%";
    }

    public static String formatPercentWithPattern(double percent, int decimalPlaces) {
        // The pattern keeps one decimal and allows up to decimalPlaces: 3 gives #0.0##, so 5
        // prints 5.0% and 5.1234 prints 5.123%; 0 or 1 both give exactly one decimal.
        StringBuilder pattern = new StringBuilder("#0.0");
        for(int i = 0; i < decimalPlaces - 1; i++) {
            pattern.append('#');
        }
        DecimalFormat df = new DecimalFormat(pattern.toString());
        return df.format(percent) + "%";
    }

    public static String formatPercentWhole(double percent) {
        // The cast truncates toward zero: 5.9 gives 5% and -2.7 gives -2%.
        return (int) percent + "%";
    }

    //DATE

    public static String formatDateString(String dateString, String datePattern) {
        String formattedDate;

        if(dateString == null) {
            formattedDate = null;
            // A null string gives null, not the "n/a" text used on the parse path, after logging a
            // warning.
            AppLogger.logWarning("[LoanUtils] [parseDate] null date passed");
        }
        else {
            BklibDate date = BklibDate.parse(dateString);
            // BklibDate.parse reads the text and toPatternOr renders it with datePattern, with
            // "n/a" passed as the fallback text.
            formattedDate = date.toPatternOr(datePattern, "n/a");
        }

        return formattedDate;
    }

    public static String formatDateObject(Date dateObject, String datePattern) {
        String formattedDate;

        if(dateObject == null) {
            formattedDate = null;
            AppLogger.logWarning("[LoanUtils] [parseDate] null date passed");
        }
        else {
            BklibDate date = BklibDate.fromDate(dateObject);
            formattedDate = date.toPatternOr(datePattern, "n/a");
        }

        return formattedDate;
    }

    //STRING

    public static String stripCommas(String value) {
        if (value != null) {
            // Null becomes an empty string rather than null; the regex "," matches only literal
            // commas.
            value = value.replaceAll(",", "");
        } else {
            value = "";
        }
        return value;
    }

    public static String stripLineBreaks(String source) {
        if (source == null) return null;
        // Each CR and each LF becomes a space, so a CRLF pair turns into two spaces.
        return source.replace("\r", " ").replace("\n", " ");
    }

    public static String formatYearsAndMonths(double yearsDouble) {
        // Whole years by truncation, the remainder rounded to months: 2.5 gives 2 years and 6
        // months. A remainder that rounds to 12 months counts as one more year.
        int years = (int) yearsDouble;
        int months = (int) Math.round((yearsDouble - years) * 12);
        if (months == 12) {
            years++;
            months = 0;
        }

        // Inputs under about 1/24 of a year round to 0 months, for example 0.04 × 12 = 0.48, and
        // give "0 mo".
        if (years == 0 && months == 0) {
            return "0 mo";
        }

        StringBuilder stringBuilder = new StringBuilder();

        if (years > 0) {
            // The plural resource is chosen by the count, which is also passed as its format
            // argument; the single space is added only when a months part follows.
            stringBuilder.append(ResourceAccessor.getQuantityStringWithArg(BklibStrings.bklib_years_format, years, years));
            if (months > 0) {
                stringBuilder.append(" ");
            }
        }

        if (months > 0) {
            stringBuilder.append(ResourceAccessor.getQuantityStringWithArg(BklibStrings.bklib_months_format, months, months));
        }

        return stringBuilder.toString();
    }

    /**
     * Regroups typed digits: commas are removed, the whole part is reformatted with US grouping
     * and, when allowDecimal is set, the dot and at most two following digits are kept as typed.
     * "1234567.891" gives "1,234,567.89" with decimals allowed and "1,234,567" without.
     */
    public static String formatNumberString(String number, boolean allowDecimal) {
        // number must not be null.
        if(number.isEmpty()) {
            return "";
        }

        String strippedNumber = stripCommas(number);

        String decimalSection = "";
        int decimalIndex = strippedNumber.lastIndexOf('.');

        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);

        if(allowDecimal) {
            // endIndex is only used when a dot exists; a trailing "12." keeps just the ".", so a
            // half-typed decimal survives reformatting.
            int endIndex = Math.min(strippedNumber.length(), decimalIndex + 3);
            if(decimalIndex != -1) {
                decimalSection = strippedNumber.substring(decimalIndex, endIndex);
            }
            // The format is only ever given the long whole part, so its fraction digits are never
            // printed; the decimal text is appended separately.
            decimalFormat.applyPattern("#,###,###.##");
        } else {
            decimalFormat.applyPattern("#,###,###");
        }

        String wholeSection;
        if(decimalIndex != -1) {
            wholeSection = strippedNumber.substring(0, decimalIndex);
        } else {
            wholeSection = strippedNumber;
        }

        Long wholeNumber = 0L;
        // Input such as ".5" has an empty whole part, which is shown as 0, giving "0.5";
        // characters other than digits and a leading sign make parseLong throw.
        if(!TextUtils.isEmpty(wholeSection)) {
            wholeNumber = Long.parseLong(wholeSection);
        }

        return decimalFormat.format(wholeNumber) + decimalSection;
    }

    //DATE - LONG FORMAT

    public static String formatDateLong(String dateString) {
        return formatDateString(dateString, "d MMM, yyyy");
    }

    public static long dateToEpoch(String date) {
        long result;
        if (TextUtils.isEmpty(date)) {
            result = 0;
            AppLogger.logInfoFormatted(LOG_TAG, "[dateToEpoch] Date is null");
        }
        else {
            // Empty input or a parse with no Date gives 0; otherwise the result is the date's
            // milliseconds since the epoch, and the Timestamp built from them returns the same
            // value.
            Date jDate = BklibDate.parse(date).getDate();
            if (jDate == null) {
                result = 0;
            }
            else {
                Timestamp ts = new Timestamp(jDate.getTime());
                result = ts.getTime();
            }
        }
        return result;
    }

    public static Date parseJavaDate(String date) {
        Date javaDate;
        if(date == null) {
            javaDate = null;
            AppLogger.logWarning("[LoanUtils] [dateToJavaDate] null date passed");
        } else {
            try {
                Locale locale = Locale.getDefault();
                // The single-letter M and d fields accept both one- and two-digit month and day;
                // SimpleDateFormat is lenient by default and parse reads only a leading match, so
                // trailing text such as a time part is ignored.
                SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-M-d", locale);
                javaDate = isoFormat.parse(date);

            } catch (ParseException e) {
                javaDate = null;
                AppLogger.logFormatted("Unable to parse date %s", date);
            }
        }

        return javaDate;
    }

    //DATE - SLASH FORMAT

    public static String formatDateSlash(String dateString) {
        return formatDateString(dateString, "M/d/yyyy");
    }

    public static String formatDateSlashFromDate(Date dateObject) {
        return formatDateObject(dateObject, "M/d/yyyy");
    }

    public static String formatMonthYearSlash(String dateString) {
        return formatDateString(dateString, "M/yyyy");
    }

    public static String formatDateSlashPadded(String date) {
        return formatDateString(date, "MM/dd/yyyy");
    }

    public static String formatDateSlashPaddedFromDate(Date dateObject) {
        return formatDateObject(dateObject, "MM/dd/yyyy");
    }

    //DATE - ABBREVIATED MONTH FORMAT

    public static String formatDateShortMonth(String dateString) {
        return formatDateString(dateString, "MMM d, yyyy");
    }

    public static String formatDateShortMonthFromDate(Date dateObject) {
        return formatDateObject(dateObject,"MMM d, yyyy");
    }

    //DATE - OTHER

    public static String formatMonthYearLong(String dateString) {
        return formatDateString(dateString, "MMMM yyyy");
    }

    //PHONE

    public static String formatPhoneNumber(String phoneNumber) {
        String formattedPhone;
        if(phoneNumber == null) {
            formattedPhone = "";
        } else if(phoneNumber.length() == 10)  {
            // Only strings of exactly ten characters are reformatted, so 5551234567 becomes (555)
            // 123-4567; other lengths, including already formatted numbers, are returned as given.
            formattedPhone = String.valueOf(phoneNumber).replaceFirst("(\\d{3})(\\d{3})(\\d+)", "($1) $2-$3");
        } else {
            formattedPhone = phoneNumber;
        }
        return formattedPhone;
    }

    //ISO

    public static String formatIsoDateFromCalendar(Calendar calendar) {
        String formattedDate;
        if(calendar != null) {
            formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
        } else {
            // A null calendar gives "n/a", the same fallback text the BklibDate paths are given.
            formattedDate = "n/a";
        }
        return formattedDate;
    }

    public static String formatIsoDate(Date dateObject) {
        return formatDateObject(dateObject, "yyyy-MM-dd");
    }

    //MISC

    public static String lastFourDigits(String value) {
        // Values of four characters or fewer give an empty string rather than the value: "12345"
        // gives "2345", "1234" gives "".
        if (value==null || value.length() <= 4) {
            return "";
        }
        return value.substring(value.length()-4);
    }

    public static String maskAccountNumber(String accountNumber) {
        // accountNumber must be non-null and at least four characters long, or substring throws.
        // Every digit before the last four becomes X and a dash separates the tail: "123456789"
        // gives "XXXXX-6789"; non-digits in the head stay as they are.
        int start = accountNumber.length() - 4;
        return accountNumber.substring(0, start).replaceAll("\\d", "X") + "-" + accountNumber.substring(start);
    }

    /**
     * Splits the months into whole years and leftover months: 30 gives a years part for 2 and a
     * months part for 6, and 24 gives only the years part. Zero or negative counts reach the last
     * branch and give "n/a". Each part is the count, a space and the plural text ResourceAccessor
     * returns for that count.
     */
    public static String formatTermMonths(int months) {
        int years = months / 12;
        int remainingMonths = months % 12;
        String formattedString;

        if (years > 0 && remainingMonths == 0) {
            formattedString = String.format(years + " " + ResourceAccessor.getQuantityStringWithArg(BklibStrings.year, years, years), years);
        } else if (years == 0 && remainingMonths > 0) {
            formattedString = String.format(remainingMonths + " " + ResourceAccessor.getQuantityStringWithArg(BklibStrings.month, remainingMonths, remainingMonths), remainingMonths);
        } else if (years > 0 && remainingMonths > 0) {
            formattedString = String.format(years + " " + ResourceAccessor.getQuantityStringWithArg(BklibStrings.year, years, years) + " " + remainingMonths + " " + ResourceAccessor.getQuantityStringWithArg(BklibStrings.month, remainingMonths, remainingMonths));
        } else {
            formattedString = "n/a";
        }

        return formattedString;
    }

    /**
     * K is 1,000, M is 1,000² = 1,000,000 and B is 1,000³ = 1,000,000,000; M and B can read
     * K.multiplier because enum constants are built in declaration order.
     */
    public enum Magnitude {

        K(1e3, "K"),
        M(Math.pow(K.multiplier, 2), "M"),
        B(Math.pow(K.multiplier, 3), "B");

        public double multiplier;
        String suffix;

        Magnitude(double multiplier, String suffix) {
            this.multiplier = multiplier;
            this.suffix = suffix;
        }

    }

    //FORMAT 2

    private static String suffixForAmount(double value) {
        String suffix = "";

        // Thresholds are tested largest first, matching scaleAmount's order. Values under 1,000,
        // including any negative value, get no suffix.
        if (value >= Magnitude.B.multiplier) {
            suffix = LoanFormatUtils.Magnitude.B.suffix;
        } else if (value >= Magnitude.M.multiplier) {
            suffix = LoanFormatUtils.Magnitude.M.suffix;
        } else if (value >= LoanFormatUtils.Magnitude.K.multiplier) {
            suffix = LoanFormatUtils.Magnitude.K.suffix;
        }

        return suffix;
    }

    private static double scaleAmount(double baseDouble) {

        double divisor = 1;

        // Divides by the largest multiplier reached: 2,500,000 becomes 2.5, and 999 stays 999;
        // negative amounts are never divided.
        if (baseDouble >= Magnitude.B.multiplier) {
            divisor = Magnitude.B.multiplier;
        } else if (baseDouble >= Magnitude.M.multiplier) {
            divisor = Magnitude.M.multiplier;
        } else if (baseDouble >= Magnitude.K.multiplier) {
            divisor = Magnitude.K.multiplier;
        }

        return baseDouble / divisor;
    }

    public static String currencySymbol() {
        return Currency.getInstance(Locale.US).getSymbol(Locale.US);
    }

    /**
     * With abbreviate set, build() uses only fractionDigits, showSmallDecimals and showSuffix;
     * otherwise it uses only trimWholeNumbers, keepCents and roundToWhole.
     */
    public static class NumberFormatBuilder {

        //config
        private boolean abbreviate;
        private boolean trimWholeNumbers;
        private boolean roundToWhole;
        private boolean keepCents;

        //manual toggles
        private boolean showSmallDecimals = true;
        private boolean showSuffix = true;
        private int fractionDigits;

        private double amount;

        /**
         * One US currency format per builder, changed in place by build(); the HALF_UP mode set on
         * the abbreviated path stays on this instance for later builds.
         */
        private NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.US);

        public NumberFormatBuilder(double amount) {
            this.amount = amount;
        }

        public String build() {

            String formattedNumber;
            String suffix="";

            if (abbreviate) {

                int decimalPlaces = 0;
                // Amounts of a million or more keep fractionDigits even when showSmallDecimals is
                // off, so only amounts under a million fall back to whole numbers.
                if (amount >= Magnitude.M.multiplier || showSmallDecimals) {
                    decimalPlaces = fractionDigits;
                }

                double value = LoanFormatUtils.scaleAmount(amount);

                numberFormat.setRoundingMode(RoundingMode.HALF_UP);
                // A scaled value with no fraction prints with no decimals. 2,500,000 with
                // fractionDigits 1 scales to 2.5, prints $2.5 and gains the suffix M, giving
                // $2.5M; 3,000,000 gives $3M.
                numberFormat.setMaximumFractionDigits(value%1 != 0 ? decimalPlaces : 0);
                formattedNumber = numberFormat.format(value);

                if (showSuffix) {
                    suffix = LoanFormatUtils.suffixForAmount(amount);
                }
            }
            else {

                // With trimWholeNumbers, a whole amount drops its cents, so 1200.0 prints $1,200,
                // while 1200.5 with keepCents prints $1,200.50. Without keepCents no fraction
                // digits are shown.
                boolean hasNoCents = trimWholeNumbers && (amount%1 == 0);
                numberFormat.setMaximumFractionDigits(keepCents && !hasNoCents ? 2 : 0);

                // Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2.
                formattedNumber = numberFormat.format(roundToWhole ? Math.round(amount) :  amount);
            }

            return formattedNumber + suffix;
        }

        public NumberFormatBuilder setTrimWholeNumbers(boolean trimWholeNumbers) {
            this.trimWholeNumbers = trimWholeNumbers;
            return this;
        }

        public NumberFormatBuilder setAbbreviate(boolean abbreviate) {
            this.abbreviate = abbreviate;
            return this;
        }

        public NumberFormatBuilder setRoundToWhole(boolean roundToWhole) {
            this.roundToWhole = roundToWhole;
            return this;
        }

        public NumberFormatBuilder setKeepCents(boolean keepCents) {
            this.keepCents = keepCents;
            return this;
        }

        public NumberFormatBuilder setShowSmallDecimals(boolean showSmallDecimals) {
            this.showSmallDecimals = showSmallDecimals;
            return this;
        }

        public NumberFormatBuilder setFractionDigits(int fractionDigits) {
            this.fractionDigits = fractionDigits;
            return this;
        }
    }

    //FORMAT 3

    public static String formatCompactCurrency(double value) {
        // Scales, then rounds to whole dollars HALF_UP: 2,500,000 gives $3M, because 2.5 rounds
        // up, and 1,499 gives $1K.
        return LoanFormatUtils.formatCurrencyRounded(LoanFormatUtils.scaleAmount(value)) + LoanFormatUtils.suffixForAmount(value);
    }

    public static String formatCompactCurrencyWithDigits(double value, int fractionDigits) {
        return formatCompactCurrencyWithRange(value, fractionDigits, fractionDigits);
    }

    public static String formatCompactCurrencyWithRange(double value, int minFractionDigits, int maxFractionDigits) {
        // The dollar symbol is prefixed to the scaled number, so a value under 1,000 is neither
        // divided nor given a suffix.
        return Currency.getInstance(Locale.US).getSymbol(Locale.US)
                + GeneralUtils.formatWithDigits(LoanFormatUtils.scaleAmount(value), minFractionDigits, maxFractionDigits)
                + LoanFormatUtils.suffixForAmount(value);
    }

}

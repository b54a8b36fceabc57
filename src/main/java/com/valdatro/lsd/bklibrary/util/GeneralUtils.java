/*
 * Static helpers for Android screens: error dialogs, lenient number parsing, locale-aware number
 * formatting, coloured text spans, English ordinals, placeholder substitution, intent checks,
 * keyboard hiding, title casing and HTML-to-text conversion. The error helpers all funnel into
 * showErrorDialog, converting string resources through ResourceAccessor first. The public number
 * formatters return "n/a" when formatting throws, and formatNumber and formatWithDigits also
 * return it for negative input.
 */
package com.valdatro.lsd.bklibrary.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeneralUtils {
    // Error functions
    @SuppressLint("InflateParams")
    public static void showError(Context context, @StringRes int errorMessage) {
        // The message is shown with the default error heading because the title passed on is null.
        showErrorMessage(context, ResourceAccessor.getString2(errorMessage));
    }

    @SuppressLint("InflateParams")
    public static void showErrorWithTitle(Context context, @StringRes int title, @StringRes int message) {
        showErrorDialog(context, ResourceAccessor.getString2(title),
                ResourceAccessor.getString2(message));
    }

    @SuppressLint("InflateParams")
    public static void showErrorMessage(Context context, String msg) {
        showErrorDialog(context, null, msg);
    }

    @SuppressLint("InflateParams")
    public static void showErrorDialog(Context context, String title, String message) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);
        if (title != null) {
            builder.setHeading(title);
        } else {
            // A null title falls back to the library's default error title resource.
            builder.setHeading(StringResources.bklib_error_default_title);
        }
        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setMessage(message);
        builder.addPrimaryButton(StringResources.bklib_ok, null);
        AlertDialogFragment alertDialogFragment = builder.build();
        // The dialog is built for any context, but it is shown only when the context is a
        // FragmentActivity; otherwise nothing appears and nothing is reported.
        if (context instanceof FragmentActivity) {
            alertDialogFragment.show(((FragmentActivity)context).getSupportFragmentManager(),
                    alertDialogFragment.toString());
        }
    }


    /**
     * Null, empty and "N/A" all map to -1, so a literal "-1" input cannot be told apart from a
     * missing value. Any other non-numeric text makes parseDouble throw NumberFormatException.
     */
    public static double parseDoubleOrNegative(String value) {
        if (value == null || value.isEmpty() || value.equals("N/A")) {
            return -1;
        }
        return Double.parseDouble(value);
    }

    /**
     * Same -1 mapping as the double version; text like "3.5" or "abc" makes parseInt throw
     * NumberFormatException.
     */
    public static int parseIntOrNegative(String value) {
        if (value == null || value.isEmpty() || value.equals("N/A")) {
            return -1;
        }
        return Integer.parseInt(value);
    }

    public static void callNumber(Context context, String numberToCall) {
        if (context == null || numberToCall == null || numberToCall.isEmpty()) {
            AppLogger.logWarning("[BklibGeneralUtils] [callNumber] context is null or numberToCall is empty");
            return;
        }

        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + numberToCall));
        // Starting an intent that no activity resolves would throw, so the call is skipped when
        // nothing can handle it.
        if (canHandleIntent(dialIntent)) {
            context.startActivity(dialIntent);
        }
    }

    /**
     * Formats a double to have no more than WHOLE representation of the double,
     * the '.' and 1 digit past the decimal point.
     *
     * For example:
     * input = 12, output = 12
     * input = 5.454354747, output = 5.5
     * input = 3.03, output = 3
     *
     * @param decimal
     * @return The formatted decimal or n/a
     */
    public static String formatDecimal(double decimal) {
        // The "#.#" pattern has no grouping, so 1234.56 becomes "1234.6", and DecimalFormat rounds
        // half-even by default. Negative values are formatted here, not mapped to "n/a".
        return formatWithPattern(decimal, "#.#");
    }

    /**
     * Formats a number to have at most 1 digit past the decimal point followed by the
     * bklib_percent string.
     *
     * For example (with the percent string being "%"):
     * input = 12, output = 12%
     * input = 5.454354747, output = 5.5%
     * input = 3.03, output = 3%
     * input = 100, output = 100%
     *
     * @param number
     * @return The formatted percentage string or n/a
     */
    public static String formatPercent(double number) {
        // A negative number makes formatFixed return "n/a", so the result becomes "n/a" followed
        // by the percent string.
        return formatFixed(number, 1) + ResourceAccessor.getString2(StringResources.bklib_percent);
    }

    /**
     * Formats a double like 1234.57582937 to 1,234.576
     *
     * @param toFormat
     * @return The formatted double or n/a
     */
    public static String formatNumber(double toFormat) {
        // Negative values skip formatting and give "n/a". The locale instance keeps at most 3
        // fraction digits by default, so 1234.57582937 becomes 1,234.576 in a US-style locale.
        if (toFormat >= 0) {
            try {
                return DecimalFormat.getInstance(Locale.getDefault()).format(toFormat);
            } catch (Exception e) {
                AppLogger.logWarning("Unable to format double " + toFormat);
            }
        }
        return "n/a";
    }

    /**
     * Rounds double to at most num digits past the decimal point.
     *
     * For example:
     *
     * input = 290.00474838, num = 2, output = 290
     * input = 290.100474838, num = 3, output = 290.1
     *
     * @param toFormat
     * @return The formatted double or n/a
     */
    public static String formatFixed(double toFormat, int num) {
        return formatWithDigits(toFormat, 0, num);
    }

    /**
     * Formats a double so that there is a minimum of minDigits and a max of maxDigits past the decimal place.
     *
     * For example:
     *
     * input = 290.00474838, minDigits = 1, maxDigits = 2, output = 290.0
     *
     * input = 290.00474838, minDigits = 2, maxDigits = 4, output = 290.0047
     *
     * input = 290.100474838, minDigits = 3, maxDigits = 4, output = 290.1005
     *
     * input = 12.249, minDigits = 1, maxDigits = 3, output = 12.249
     *
     * input = 12.24958451, minDigits = 2, maxDigits = 2, output = 12.25
     *
     * input = 1.24958451, minDigits = 2, maxDigits = 4, output = 1.2496
     *
     * @param toFormat
     * @param minDigits
     * @param maxDigits
     * @return The formatted double or n/a
     */

    public static String formatWithDigits(double toFormat, int minDigits, int maxDigits) {
        if (toFormat >= 0) {
            try {
                NumberFormat decFormat = DecimalFormat.getInstance(Locale.getDefault());
                // Max is set before min, so a min larger than the max wins and raises the max:
                // minDigits 3 with maxDigits 2 shows three digits.
                decFormat.setMaximumFractionDigits(maxDigits);
                decFormat.setMinimumFractionDigits(minDigits);
                return decFormat.format(toFormat);
            } catch (Exception e) {
                AppLogger.logWarning("Unable to format double " + toFormat);
            }
        }
        return "n/a";
    }

    private static String formatWithPattern(double toFormat, String pattern) {
        // Use default locale format
        try {
            NumberFormat formatter = DecimalFormat.getInstance(Locale.getDefault());
            // The pattern is applied only when the locale factory returns a DecimalFormat;
            // otherwise the locale's default format is used unchanged.
            if ((pattern != null) && (formatter instanceof DecimalFormat)) {
                DecimalFormat decimalFormat = (DecimalFormat) formatter;
                decimalFormat.applyPattern(pattern);
            }
            return formatter.format(toFormat);
        } catch (Exception e) {
            AppLogger.logWarning("Unable to format double " + toFormat);
        }
        return "n/a";
    }

    public static SpannableString highlightText(String fullText, String highlight) {
        return colorizeText(fullText, highlight, ColorResources.bklibLinkifiedText);
    }

    public static SpannableString colorizeText(String fullText, String subText,
                                               @ColorRes int colorResId) {
        // Only the first occurrence of subText is coloured and bolded, over [start, end) of
        // fullText.
        int start = fullText.indexOf(subText);
        int end = start + subText.length();
        ForegroundColorSpan fcs = new ForegroundColorSpan(ResourceAccessor.getColor2(colorResId));
        StyleSpan bss = new StyleSpan(Typeface.BOLD); // Span to make text bold
        SpannableString spannableString = new SpannableString(fullText);
        spannableString.setSpan(fcs, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(bss, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static String ordinal(long num) {
        String[] suf = {"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"};
        // The 11, 12 and 13 cases catch the teens that would otherwise take "st", "nd" or "rd":
        // 112 becomes "112th", while 23 becomes "23rd" through the last-digit lookup.
        switch ((int) num % 100) {
            case 11:
            case 12:
            case 13:
                return num + "th";
            default:
                return num + suf[(int) num % 10];

        }
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static void hideKeyboard(final Context context, View focusedView) {
        if (focusedView != null) {
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
            } catch (Exception e) {
                //no-op
            }
        }
    }

    public static String fillPlaceholders(String fullString, Map<String, String> placeholders) {
        if (placeholders != null && fullString != null) {
            // Matches ${name} and captures the text between the braces as group 1.
            Matcher matcher = Pattern.compile("\\$\\{([^}]*.?)\\}").matcher(fullString);

            if (matcher != null) {
                // Matching runs over the original string, while String.replace swaps every
                // identical occurrence at once. For example, "${n} of ${n}" with n mapped to 5
                // becomes "5 of 5" on the first find. Keys with no value become "n/a".
                while (matcher.find()) {
                    String fullMatch = matcher.group();
                    String group = matcher.group(1);
                    if (placeholders.get(group) != null) {
                        fullString = fullString.replace(fullMatch, placeholders.get(group));
                    } else {
                        fullString = fullString.replace(fullMatch, "n/a");
                    }
                }
            }

            return fullString;
        }
        // Null is returned when either the template or the map is null.
        return null;
    }

    public static String getApplicationId(Context context) {
        return context.getPackageName();
    }

    public static boolean canHandleIntent(Intent intent) {
        // The library's application context is used, so this works without a caller context.
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which is what
        // startActivity requires.
        PackageManager packageManager = BkLibrary.getAppContext().getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        boolean isAcceptible = activities.size() > 0;
        return isAcceptible;
    }

    public static void replaceContentDescription(TextView[] textViews, final String oldValue, final String newValue) {
        if (textViews != null && textViews.length > 0) {
            for (TextView tv : textViews) {
                final String text = tv.getText().toString();
                // The spoken description is derived from the visible text with every oldValue
                // replaced, while the displayed text itself stays unchanged.
                tv.setContentDescription(text.replace(oldValue, newValue));
            }
        }
    }

    /**
     * Use this function to change content to title case (i.e. input: str = "aBC" -> output: "Abc").
     * @param str
     * @return value in String format after being processed
     */
    public static String toTitleCase(String str) {

        if (str == null) {
            return null;
        }

        // Starting in the "after whitespace" state makes the first non-whitespace character of the
        // string title-cased.
        boolean space = true;
        StringBuilder builder = new StringBuilder(str);
        final int len = builder.length();

        for (int i = 0; i < len; ++i) {
            char c = builder.charAt(i);
            if (space) {
                if (!Character.isWhitespace(c)) {

                    // Only whitespace separates words, so "hELLO wORLD" becomes "Hello World" but
                    // "o'NEIL" becomes "O'neil". Whitespace characters are kept as they are.
                    builder.setCharAt(i, Character.toTitleCase(c));
                    space = false;
                }
            } else if (Character.isWhitespace(c)) {
                space = true;
            } else {
                builder.setCharAt(i, Character.toLowerCase(c));
            }
        }

        return builder.toString();
    }

    public static String fromHtmlToText(String text) {
        String parsedText;
        // The two-argument fromHtml with a mode flag exists from API 24; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            parsedText = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            parsedText = Html.fromHtml(text).toString();
        }
        return parsedText;
    }
}

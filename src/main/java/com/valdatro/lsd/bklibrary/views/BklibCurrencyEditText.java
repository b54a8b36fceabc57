package com.valdatro.lsd.bklibrary.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * Dollar amount field formatted as the user types, e.g. typing 1234.5 shows $1,234.5; the listener
 * hears only actual value changes.
 */
public class BklibCurrencyEditText extends AppCompatEditText {

  public interface ValueChangedListener {

    /**
     * Called when the value changes due to user input or programmatic changes
     *
     * @param value Double value in currency
     */
    void onValueChanged(double value);

  }

  /** Maximum digits allowed in the whole number portion */
  private int maxLength = 10;
  /** The listener to call when the value changes */
  private ValueChangedListener valueChangedListener;
  /** Helps determine if we need to apply formatting or not */
  private boolean formatOnChange = true;
  /** Helps determine if we now have a decimal in the edittext */
  private boolean decimalPending = false;
  /** Helps determine if our behavior should be the same as a decimal being pending */
  private boolean trailingDecimal = false;

  public BklibCurrencyEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setup();
  }

  /**
   * Formats a value for display while the field is focused. A zero value gives an empty string.
   * When a decimal is pending, the pending flags are cleared once the value is formatted.
   *
   * @param value Double value
   * @return The formatted string to display
   */
  private String formatValue(double value) {
    String formatted;

    // Prevent initial sets from showing a zero
    if (value == 0) {
      return "";
    }

    // Without a pending decimal the value is rounded to a whole number, e.g. 12.6 gives "13".
    if (!decimalPending) {
      formatted = String.format(Locale.getDefault(), "%.0f", value);
    }
    else if((decimalPending && trailingDecimal)) {
      String whole = Double.toString(value);

      formatted = String.format(Locale.getDefault(), "%.0f", value);

      decimalPending = false;
      trailingDecimal = false;
    }
    else {
      // Keeps the fraction, e.g. 12.5 gives "12.5"; both flags are cleared so the next call
      // formats as whole again.
      formatted = Double.toString(value);

      decimalPending = false;
      trailingDecimal = false;
    }

    return formatted;
  }

  private void setup() {
    CurrencyTextWatcher textWatcher = new CurrencyTextWatcher();

    // numeric keypad with decimal
    setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

    // set listener
    removeTextChangedListener(textWatcher);
    addTextChangedListener(textWatcher);
  }

  @Override
  protected void onSelectionChanged(int start, int end) {
    // super is not called; the cursor is forced to the end on every selection change.
    if (getText() != null) {
      // always set the cursor at the end of the text to prevent users from changing initial amounts
      setSelection(getText().length());
    }
  }

  /**
   * Set the listener for value changes.
   */
  public void setOnValueChangedListener(ValueChangedListener listener) {
    valueChangedListener = listener;
  }

  /**
   * Sets the edittext to display given value.
   *
   * @param value Value to set.  When the field is not focused, the listener is not notified.
   */
  public void setValue(double value) {
    // only send special flag for formatting if not focused, which means the value comes from an initial
    // set that was not user initiated
    if (!isFocused()) {
      // formatOnChange false makes the next watcher pass skip notifyValue, so this value is not
      // reported. 1234.5 becomes "1234.50", then the watcher shows "$1,234.50".
      formatOnChange = false;
      setText(String.format(Locale.US, "%.2f", value));
    }
    else {
      setText(formatValue(value));
    }
  }

  private final class CurrencyTextWatcher implements TextWatcher {

    private String currencySymbol;
    private String decimalSeparator;
    private String groupingSeparator;

    private String lastText;
    private double previousValue;

    CurrencyTextWatcher() {
      // US symbols are "$", "." and ","; the parsing and format patterns below also assume US
      // format.
      DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
      currencySymbol = symbols.getCurrencySymbol();
      decimalSeparator = String.valueOf(symbols.getDecimalSeparator());
      groupingSeparator = String.valueOf(symbols.getGroupingSeparator());
    }

    private String formatWithDecimals(String cleaned) {
      String wholeDecimal;

      BigDecimal parsed = new BigDecimal(cleaned);
      DecimalFormat decimalFormat = new DecimalFormat("\u00A4#,##0.00", new DecimalFormatSymbols(Locale.US));

      // Fraction digits equal those typed after the point, capped at 2 and truncated: "12.345"
      // gives "$12.34", "12.3" gives "$12.3".
      int max = Math.min(cleaned.length() - cleaned.indexOf(".") - 1, 2);
      decimalFormat.setMinimumFractionDigits(max);
      decimalFormat.setMaximumFractionDigits(max);
      decimalFormat.setRoundingMode(RoundingMode.DOWN);

      wholeDecimal = decimalFormat.format(parsed);

      return wholeDecimal;
    }

    private String formatWhole(String cleaned) {
      String whole;

      // enforce max length
      if (cleaned.length() > maxLength)
      {
        // Only whole-number input is capped, e.g. 12345678901 becomes 1234567890, shown as
        // $1,234,567,890. Input with a point skips this cap.
        cleaned = cleaned.substring(0, maxLength);
      }

      BigDecimal parsed = new BigDecimal(cleaned);
      DecimalFormat decimalFormat = new DecimalFormat("\u00A4#,###.#", new DecimalFormatSymbols(Locale.US));

      decimalFormat.setMinimumFractionDigits(0);
      decimalFormat.setMaximumFractionDigits(0);
      decimalFormat.setRoundingMode(RoundingMode.DOWN);

      whole = decimalFormat.format(parsed);

      return whole;
    }

    private void notifyValue(String text) {
      if (valueChangedListener != null) {
        double newValue = 0;

        // The pending flags are reset on every notify, and only while a listener is set.
        decimalPending = false;
        trailingDecimal = false;
        if (!text.isEmpty()) {
          try {
            Number number = NumberFormat.getCurrencyInstance(Locale.US).parse(text);

            if (number != null) {
              // used to determine if we should behave like a decimal is pending.  Only set this
              // as true if it didn't come from an outside set call.
              if (isFocused() && text.contains(".")) {
                decimalPending = true;
              }

              if (text.endsWith(".")) {
                trailingDecimal = true;
              }

              // A ParseException leaves the value at 0.
              newValue = number.doubleValue();
            }
          } catch (ParseException e) {
            e.printStackTrace();
          }
        }

        // previousValue starts at 0, so an initial zero is never reported.
        if (newValue != previousValue) {
          valueChangedListener.onValueChanged(newValue);
        }

        previousValue = newValue;
      }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterTextChanged(Editable s) {
      String text = s.toString();
      String formatted;
      String cleaned;

      // setText below re-enters this method synchronously; lastText is set first so that nested
      // pass returns here.
      if (text.equals(lastText)) {
        return;
      }

      // allow user to wipe the field or insert adding a leading 0 to the decimal
      if (text.equals(currencySymbol)) {
        text = "";
      }

      if (text.equals(currencySymbol + decimalSeparator) || text.equals(decimalSeparator)) {
        // A lone point, with or without "$", becomes "$0.".
        text = currencySymbol + "0" + decimalSeparator;
      }

      // clean up by removing currency and grouping seps
      cleaned = text.replace(currencySymbol, "");
      // Builds a regex character class from the separator, here "[,]".
      cleaned = cleaned.replaceAll("[" + groupingSeparator + "]", "");

      // only apply formatting if not pending a decimal
      if (!cleaned.endsWith(decimalSeparator) && !cleaned.isEmpty()) {
        if (cleaned.contains(".")) {
          // handle decimals
          formatted = formatWithDecimals(cleaned);
        }
        else {
          // only handle whole numbers
          formatted = formatWhole(cleaned);
        }
      }
      else {
        // keep the text unformatted
        formatted = text;
      }

      lastText = formatted;
      setText(formatted);

      if (formatOnChange) {
        notifyValue(formatted);
      }

      // Reached only by the outer pass; the nested pass from setText returns early and never
      // resets the flag.
      formatOnChange = true;

    }

  }

}

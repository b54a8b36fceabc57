/*
 * Turns a callback, received as an id plus a free-text message, into display and request values.
 * The first getDate or getTime call pulls a timestamp out of the message into the shared calendar,
 * and later calls reuse that value. updateDate, updateTime and setCalendar change the calendar.
 * getCallbackDateTime and isDateTimeValid read it as it stands, without parsing.
 */
package com.valdatro.lsd.bklibrary.model.closed.user;

import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.TimeZone;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ScheduledCallback {

  @Expose
  @SerializedName("CallbackId")
  String callbackId;

  @Expose
  @SerializedName("CallbackMessage")
  String callbackMessage;

  /**
   * Set after the first attempt even when parsing fails, so a bad message is not retried and the
   * calendar keeps its earlier time.
   */
  private transient boolean hasMessageBeenParsed;
  private boolean isError;

  private final transient DateFormat inputDateFormat = new SimpleDateFormat(
      "MMM dd yyyy HH:mm:ss.SSS z", Locale.US);

  private final transient DateFormat displayDateFormat = new SimpleDateFormat(
      "MMMM d yyyy", Locale.getDefault());

  private final transient DateFormat displayTimeFormat = new SimpleDateFormat(
      "h:mm a", Locale.getDefault());

  private final transient DateFormat outputDateFormat = new SimpleDateFormat(
      "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());

  private transient Calendar calendar = Calendar.getInstance();

  private void parseCallbackMessage() {
    if (hasMessageBeenParsed) {
      return;
    }

    if (callbackMessage != null) {
      try {
        // The greedy leading pattern keeps the last substring shaped like the input format: three
        // capital letters, a one- or two-digit day, a four-digit year, a time with milliseconds
        // and an optional zone of up to three letters. With no match, the whole message is
        // returned and parse throws.
        String dateString = callbackMessage.replaceAll(
            ".*([A-Z]{3} \\d{1,2} \\d{4} \\d{2}:\\d{2}:\\d{2}\\.\\d{3} ?[A-Z]{0,3}).*", "$1");
        calendar.setTime(inputDateFormat.parse(dateString));
        calendar.setTimeZone(TimeZone.getDefault());
      } catch (ParseException e) {
        AppLogger.logWarning("Error parsing date from string: " + e.getMessage());
        isError = true;
      }
    }

    hasMessageBeenParsed = true;
  }

  public String getCallbackDateTime() {
    // Formats in UTC, so the literal Z holds: a calendar at 14:30 in a zone five hours behind UTC
    // gives 19:30:00.
    outputDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    return outputDateFormat.format(calendar.getTime());
  }

  public String getCallbackId() {
    return callbackId;
  }

  public String getDate() {
    parseCallbackMessage();
    return displayDateFormat.format(calendar.getTime());
  }

  public String getLocalDateTime() {
    return this.getDate() + " at " + this.getTime();
  }

  public String getTime() {
    parseCallbackMessage();
    return displayTimeFormat.format(calendar.getTime());
  }

  public boolean hasCallback() {
    return callbackId != null;
  }

  /*
    Returns true only if the callback date / time is after the current time / date
  */
  public boolean isDateTimeValid() {
    Date currDate = new Date();
    return calendar.getTime().after(currDate);
  }

  public boolean isError() {
    return isError;
  }

  /**
   * Stores the given object itself, so later updates change the caller's Calendar; if no getter
   * has parsed yet, the next getDate or getTime overwrites its time from the message.
   */
  public void setCalendar(Calendar calendar) {
    this.calendar = calendar;
  }

  /**
   * The month uses Calendar's zero-based field, so 0 is January and 11 is December; the hour and
   * minute are kept.
   */
  public void updateDate(int year, int month, int day) {
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, day);
  }

  public void updateTime(int hour, int minute) {
    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, minute);
  }
}

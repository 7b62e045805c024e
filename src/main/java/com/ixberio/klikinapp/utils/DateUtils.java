/*
 * Formats dates for display with patterns read from string resources of the injected activity
 * context, and converts between time-slot strings and Date objects using fixed patterns.
 */
package com.ixberio.klikinapp.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.Activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class DateUtils {

  private Context mContext;

  @Inject
  public DateUtils(@Activity Context context) {
    mContext = context;
  }

  public String getFormattedDate(Date date) {
    return DateFormat.format(mContext.getString(R.string.format_date), date).toString();
  }

  public String getFormattedDateTime(Date date) {
    return DateFormat.format(mContext.getString(R.string.format_date_time), date).toString();
  }

  /**
   * Parses in the device default time zone; a string that does not match the pattern yields the
   * current time instead of throwing.
   */
  public Date timeSlotToDate(String timeSlot) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
    Date date;
    try {
      date = format.parse(timeSlot);
    } catch (ParseException e) {
      e.printStackTrace();
      date = new Date();
    }
    return date;
  }

  /**
   * Produces a zero-padded 24-hour label, so 9:05 gives 09:05.
   */
  public String dateSlotToTimeString(Date date) {
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    return format.format(date);
  }
}

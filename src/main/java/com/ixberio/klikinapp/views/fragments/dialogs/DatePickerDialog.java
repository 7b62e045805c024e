/*
 * Lets the user choose a date, starting from the one passed to newInstance, and reports it to the
 * hosting activity or the target fragment according to the type argument. onCreateDialog reads
 * both arguments, limits the picker so that no date later than 14 years before today can be
 * picked, and seeds it with the starting date's year, month and day. The OK button builds a Date
 * from the picker and passes it to DatePickedListener, which the chosen parent must implement.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Returns a DatePicker Dialog with the selected data as an argument
 *
 */
public class DatePickerDialog extends DialogFragment {

  private final static String ARG_DATE = "date";
  private final static String ARG_TYPE = "type";
  public final static int PARENT_TYPE_ACTIVITY = 0;
  public final static int PARENT_TYPE_FRAGMENT = 1;
  public static final String EXTRA_DATE = "com.ixberio.extras.date";

  @BindView(R.id.dialog_date_date_picker)
  DatePicker mDatePicker;
  private int mType;

  public static DatePickerDialog newInstance(int type, Date date) {
    Bundle args = new Bundle();
    args.putInt(ARG_TYPE, type);
    // The Date is stored as a Serializable so it stays with the arguments when the framework
    // recreates the dialog.
    args.putSerializable(ARG_DATE, date);
    DatePickerDialog dialogFragment = new DatePickerDialog();
    dialogFragment.setArguments(args);
    return dialogFragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    //type is the identifier of the parent, an activity or another fragment
    mType = getArguments().getInt(ARG_TYPE);
    Date date = (Date) getArguments().getSerializable(ARG_DATE);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    final View dialogView = inflater.inflate(R.layout.dialog_date_picker, null);
    ButterKnife.bind(this, dialogView);
    // maxDate is today minus 14 years, so whatever day the dialog opens on, the latest day that
    // can be picked is that same calendar day 14 years earlier.
    Calendar maxDate = Calendar.getInstance();
    maxDate.add(Calendar.YEAR, -14);
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    mDatePicker.setMaxDate(maxDate.getTimeInMillis());
    // Calendar and DatePicker both count months from 0, so month passes through unchanged; no
    // change listener is needed because the value is read only when OK is pressed.
    mDatePicker.init(year, month, day, null);
    return new AlertDialog.Builder(getActivity()).setTitle(R.string.date_picker_title)
        .setView(dialogView)
        .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
          int year1 = mDatePicker.getYear();
          int month1 = mDatePicker.getMonth();
          int day1 = mDatePicker.getDayOfMonth();
          // The picked date is built at midnight in the device's default time zone, and the time
          // of day from the starting date is dropped.
          GregorianCalendar pickedDateCalendar = new GregorianCalendar(year1, month1, day1);
          Date pickedDate = pickedDateCalendar.getTime();
          sendResult(pickedDate);
        })
        .create();
  }

  /**
   * Any type other than PARENT_TYPE_ACTIVITY sends the date to the target fragment, which must
   * implement DatePickedListener.
   */
  private void sendResult(Date date) {
    if (mType == PARENT_TYPE_ACTIVITY) {
      ((DatePickedListener) getActivity()).onDateSelected(date);
    } else {
      Fragment fragment = getTargetFragment();
      ((DatePickedListener) fragment).onDateSelected(date);
    }
  }

  public interface DatePickedListener {
    void onDateSelected(Date date);
  }
}

package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * A plain date picker dialog that starts on the selected date (today when none) and hands the
 * picked day to its OnDateSetListener. Dates after today cannot be picked.
 */
public class SimpleDatePickerDialog extends DialogFragment {

    private DatePickerDialog.OnDateSetListener mOnDateSetListener;
    private Date mSelectedDate;

    public SimpleDatePickerDialog() {
    }

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener onDateSetListener) {
        mOnDateSetListener = onDateSetListener;
    }

    /**
     * @param selectedDate the date shown first; null starts on today
     */
    public void setSelectedDate(Date selectedDate) {
        mSelectedDate = selectedDate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        if (mSelectedDate != null) {
            calendar.setTime(mSelectedDate);
        }
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), mOnDateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        return dialog;
    }
}

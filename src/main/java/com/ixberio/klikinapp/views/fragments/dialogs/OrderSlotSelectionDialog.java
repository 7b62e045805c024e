/*
 * Builds a pick-one list of order times and turns the tapped time into a Date for the parent. The
 * arguments hold the parent type, the title, the slots as Gson JSON and a time-zone id.
 * onCreateDialog decodes the slots, asks SlotsUtils for the times still valid from now and labels
 * each one. sendResult rebuilds a date in the same zone and calls the parent's
 * SlotSelectionListener. When no time is left, the dialog shows only a message and an OK button.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.utils.SlotsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Lists today's times (half-hour steps of the order slots, from now plus the minimum advance, in
 * the commerce's time zone) at which an order can be picked up or delivered. The time tapped goes
 * to the parent, an activity (type 0) or the target fragment (type 1), which implements
 * SlotSelectionListener.
 */
public class OrderSlotSelectionDialog extends DialogFragment {

    private static final String ARG_TYPE = "type";
    private static final String ARG_TITLE = "title";
    private static final String ARG_SLOTS = "slots";
    private static final String ARG_TIMEZONE = "timezone";
    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    public static OrderSlotSelectionDialog newInstance(int parentType, @StringRes int title, OrderSlotsDTO slots, String timezone) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, parentType);
        args.putInt(ARG_TITLE, title);
        // Stored as JSON because the Bundle holds only simple values; onCreateDialog maps it back
        // with Gson, so a recreated dialog rebuilds the same list.
        args.putString(ARG_SLOTS, new Gson().toJson(slots));
        args.putString(ARG_TIMEZONE, timezone);
        OrderSlotSelectionDialog dialog = new OrderSlotSelectionDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        OrderSlotsDTO orderSlots = new Gson().fromJson(getArguments().getString(ARG_SLOTS), OrderSlotsDTO.class);
        String timezone = getTimezone();
        // A null DTO or slot list yields an empty list, which leads to the no-hours message rather
        // than an exception.
        List<SlotTimeValueDTO> times = orderSlots == null || orderSlots.getSlots() == null
                ? new ArrayList<>()
                : SlotsUtils.getValidSlotTimes(orderSlots.getSlots(), new Date(), orderSlots.getAdvance(), timezone, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getInt(ARG_TITLE));
        if (times.isEmpty()) {
            return builder.setMessage(R.string.no_hours)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }
        String[] labels = new String[times.size()];
        for (int i = 0; i < labels.length; i++) {
            SlotTimeValueDTO time = times.get(i);
            // Example: a time "13:30" with discount 10 gets the slot_with_discount format; with a
            // discount of 0 or less the label is just "13:30".
            labels[i] = time.getDiscount() > 0
                    ? getString(R.string.slot_with_discount, time.getTime(), time.getDiscount())
                    : time.getTime();
        }
        // The click handler indexes into times, so labels must stay in the same order as times.
        return builder.setItems(labels, (dialogInterface, which) -> sendResult(times.get(which)))
                .create();
    }

    private String getTimezone() {
        String timezone = getArguments().getString(ARG_TIMEZONE);
        // A missing zone id falls back to the device's default zone, both here and in sendResult.
        return timezone != null ? timezone : TimeZone.getDefault().getID();
    }

    /**
     * The date sent is the slot's time today in the commerce's time zone, or tomorrow for a time
     * past midnight of an overnight slot.
     */
    private void sendResult(SlotTimeValueDTO slot) {
        // Expects "HH:mm": parts[0] is the hour and parts[1] the minute.
        String[] parts = slot.getTime().split(":");
        // now is taken in the commerce's zone so the hour comparison below uses the same clock as
        // the slot.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone(getTimezone()));
        Calendar calendar = (Calendar) now.clone();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: at 23:10 local time, slot "00:30" has hour 0 < 23, so a day is added; slot
        // "23:30" stays today. Only hours are compared, so "23:05" at 23:10 also stays today.
        if (calendar.get(Calendar.HOUR_OF_DAY) < now.get(Calendar.HOUR_OF_DAY)) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        Date date = calendar.getTime();
        // Type 0 casts the activity, any other value the target fragment; that parent must
        // implement SlotSelectionListener or the cast throws.
        if (getArguments().getInt(ARG_TYPE) == PARENT_TYPE_ACTIVITY) {
            ((SlotSelectionListener) getActivity()).onSlotSelected(slot, date);
        } else {
            ((SlotSelectionListener) getTargetFragment()).onSlotSelected(slot, date);
        }
    }

    public interface SlotSelectionListener {
        void onSlotSelected(SlotTimeValueDTO slot, Date date);
    }
}

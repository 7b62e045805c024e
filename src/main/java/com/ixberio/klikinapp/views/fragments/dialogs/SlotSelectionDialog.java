/*
 * Offers a list of booking times and returns the tapped one with a Date for today at that time.
 * The slots and the resource name go into the arguments, the slots as Gson JSON. onCreateDialog
 * decodes the slots, builds the labels and the title, and sendResult builds the date and calls the
 * parent's SlotSelectionListener. Unlike OrderSlotSelectionDialog, there is no time-zone lookup or
 * next-day adjustment.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Lists the times a booking can take (with the resource it is with, when there is one, in the
 * title); the time tapped goes to the parent, an activity (type 0) or the target fragment
 * (type 1), which implements SlotSelectionListener. A time with a discount shows it.
 */
public class SlotSelectionDialog extends DialogFragment {

    private static final String ARG_TYPE = "type";
    private static final String ARG_TITLE = "title";
    private static final String ARG_SLOTS = "slots";
    private static final String ARG_RESOURCE = "resource";
    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    public static SlotSelectionDialog newInstance(int type, @StringRes int title, List<SlotTimeValueDTO> slots, String resource) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_TITLE, title);
        // JSON keeps the list in a single String argument; onCreateDialog parses it back with a
        // TypeToken for List<SlotTimeValueDTO>.
        args.putString(ARG_SLOTS, new Gson().toJson(slots));
        args.putString(ARG_RESOURCE, resource);
        SlotSelectionDialog dialog = new SlotSelectionDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<SlotTimeValueDTO> slots = new Gson().fromJson(getArguments().getString(ARG_SLOTS),
                new TypeToken<List<SlotTimeValueDTO>>() { }.getType());
        String[] labels = new String[slots.size()];
        for (int i = 0; i < labels.length; i++) {
            SlotTimeValueDTO slot = slots.get(i);
            // Example: "10:00" with discount 15 uses the discount format; 0 or less shows the bare
            // time.
            labels[i] = slot.getDiscount() > 0
                    ? getString(R.string.slot_with_discount, slot.getTime(), slot.getDiscount())
                    : slot.getTime();
        }
        String title = getString(getArguments().getInt(ARG_TITLE));
        String resource = getArguments().getString(ARG_RESOURCE);
        // A null or empty resource keeps the plain title; otherwise select_time_with is filled
        // with the title and then the name.
        if (resource != null && !resource.isEmpty()) {
            title = getString(R.string.select_time_with, title, resource);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(labels, (dialogInterface, which) -> sendResult(slots.get(which)))
                .create();
    }

    /**
     * The date sent is today at the slot's time; the parent knows the day the slot belongs to.
     */
    private void sendResult(SlotTimeValueDTO slot) {
        // The time must be "HH:mm"; the hour and minute are parsed separately below.
        String[] parts = slot.getTime().split(":");
        // Uses the device's default zone and today's date; seconds and milliseconds are cleared,
        // so two picks of the same slot give equal dates.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date date = calendar.getTime();
        // Type 0 reaches the activity, any other type the target fragment; whichever is used must
        // implement this dialog's SlotSelectionListener.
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

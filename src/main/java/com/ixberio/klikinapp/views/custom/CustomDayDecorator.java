/*
 * Shows each calendar day's number in the cell and, for selectable days only, the largest positive
 * discount found among the slots that list that weekday, written as "-N%". Days that cannot be
 * selected are shown in light gray with an empty discount label.
 */
package com.ixberio.klikinapp.views.custom;

import android.graphics.Color;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;

import java.util.Date;
import java.util.List;

/**
 * Decorator for Booking Calendar
 * <p>
 * Display the discount for the days
 */
public class CustomDayDecorator implements CalendarCellDecorator {

    private List<SlotDTO> mSlots;

    public CustomDayDecorator(List<SlotDTO> slots) {
        mSlots = slots;
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        // getDate is the deprecated Date accessor for the day of the month in the local time zone,
        // so 2 for the second day of any month.
        String day = Integer.toString(date.getDate());
        cellView.getDayOfMonthTextView().setText(day);
        // The cell layout must contain a view with id day_discount, because both branches below
        // write to it.
        TextView day_discount = (TextView) cellView.findViewById(R.id.day_discount);
        if (cellView.isSelectable()) {
            cellView.getDayOfMonthTextView().setTextColor(Color.BLACK);
            day_discount.setText(getDiscount(date));
        } else {
            cellView.getDayOfMonthTextView().setTextColor(Color.LTGRAY);
            day_discount.setText("");
        }
    }

    /**
     * Get the max discount for the day
     *
     * @param date
     * @return the max discount for the day as a String
     */
    private String getDiscount(Date date) {
        String discountText = "";
        if (mSlots != null && mSlots.size() != 0) {
            // Date.toString always begins with the three-letter English weekday, for example "Tue
            // Mar 05 ...", so this yields "TUE", which must match the strings in each slot's
            // days-of-week list.
            String dayString = date.toString().substring(0, 3).toUpperCase();
            int maxDiscount = 0;
            for (SlotDTO slot : mSlots) {
                // Slots with a zero or negative discount are skipped. For example, TUE slots with
                // discounts 10, 0 and 25 leave maxDiscount at 25, which gives "-25%".
                if (slot.getDaysOfWeek().contains(dayString) && slot.getDiscount() > 0 && slot.getDiscount() > maxDiscount) {
                    maxDiscount = slot.getDiscount();
                }
            }
            // When no slot matches, or the slot list is null or empty, the label stays empty.
            if (maxDiscount > 0) {
                discountText = "-" + maxDiscount + "%";
            }
        }
        return discountText;
    }
}

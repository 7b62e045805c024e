/*
 * Screen contract for a booking by number of people: toolbar, chosen day and time, people limits,
 * calendar and time dialogs, and the step on to the check screen.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;

import java.util.Date;
import java.util.List;

/**
 * The form of a booking by number of people: day, time, people and comments.
 */
public interface TableBookingView extends View {

    void setToolbar(String commerceName);

    void setDay(String day);

    void setTime(String time);

    void setPaxLimits(int pax, int maxPax);

    /**
     * Matches the CalendarActivity.newIntent overload that takes slots, so the days can show their
     * slots' discounts.
     */
    void showCalendar(List<Date> availableDates, Date start, Date end, Date selectedDate, List<SlotDTO> slots);

    void showTimePickerDialog(List<SlotTimeValueDTO> slots);

    void showCheckBookingScreen(BookingDTO booking, BookingConfigDTO config);
}

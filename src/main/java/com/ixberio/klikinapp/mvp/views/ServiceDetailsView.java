/*
 * Screen contract for booking one service. The presenter fills in the name, duration, price,
 * description and toolbar. It sets the professional, day and time as they are chosen in the
 * picker, calendar and time dialogs. It then passes the booking and its config on to the
 * confirmation.
 */
package com.ixberio.klikinapp.mvp.views;

import android.support.annotation.StringRes;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;

import java.util.Date;
import java.util.List;

/**
 * One bookable service: its data, the choice of professional, day and time, and the way on to
 * the confirmation.
 */
public interface ServiceDetailsView extends View {

    void setName(String name);

    void setDuration(int duration, @StringRes int unitResId);

    void setPrice(float price, String currency);

    void setDescription(String description);

    void setProfessional(String professionalName);

    void setDay(String day);

    void setTime(String time);

    void showProfessionalPickerDialog(List<ResourceDTO> resources);

    /**
     * Takes the same arguments as the CalendarActivity.newIntent overload without slots.
     */
    void showCalendar(List<Date> availableDates, Date start, Date end, Date selectedDate);

    void showTimePickerDialog(List<SlotTimeValueDTO> slots, String resource);

    void setToolbar(String commerceName, String serviceName);

    void showConfirmationScreen(BookingDTO booking, BookingConfigDTO config);
}

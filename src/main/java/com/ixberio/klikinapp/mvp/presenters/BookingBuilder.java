package com.ixberio.klikinapp.mvp.presenters;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * What the two booking forms (a service, a table) share: the bookable days of the config, the
 * bookable times of a chosen day, the booking's moment from a chosen day and time, and a new
 * booking of the signed-in customer.
 */
final class BookingBuilder {

    /** Days ahead that the booking calendar offers. */
    static final int DAYS_AHEAD = 60;

    private static final String[] DAYS = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};

    private BookingBuilder() {
    }

    /** Today at 00:00 on the device, the first day of the calendar. */
    static Date today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** The day after the last day of the calendar. */
    static Date end() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today());
        calendar.add(Calendar.DATE, DAYS_AHEAD);
        return calendar.getTime();
    }

    /** The days from today on whose weekday the commerce opens for bookings. */
    static List<Date> availableDates(BookingConfigDTO config) {
        List<Date> dates = new ArrayList<>();
        List<SlotDTO> slots = config != null ? config.getOpeningHours() : null;
        if (slots == null) {
            return dates;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today());
        for (int i = 0; i < DAYS_AHEAD; i++) {
            String day = DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            for (SlotDTO slot : slots) {
                if (slot.getDaysOfWeek() != null && slot.getDaysOfWeek().contains(day)) {
                    dates.add(calendar.getTime());
                    break;
                }
            }
            calendar.add(Calendar.DATE, 1);
        }
        return dates;
    }

    /**
     * The times that can be booked on the chosen day (the half hours of its opening hours), or
     * null once the view has been told why there are none: no day chosen yet, or no times.
     */
    static List<SlotTimeValueDTO> availableTimes(BookingConfigDTO config, Date day, View view) {
        if (day == null) {
            view.showErrorDialog(R.string.error_choose_day);
            return null;
        }
        List<SlotTimeValueDTO> times = SlotsUtils.getValidSlotTimes(config.getOpeningHours(), day, null,
                config.getTimezone(), null);
        if (times.isEmpty()) {
            view.showErrorDialog(R.string.error_no_times);
            return null;
        }
        return times;
    }

    /**
     * The moment of a booking: the chosen day (a device-local date) at the chosen "H:mm" time,
     * read in the commerce's time zone, as the times are the commerce's.
     */
    static Date moment(Date day, SlotTimeValueDTO time, String timezone) {
        Calendar local = Calendar.getInstance();
        local.setTime(day);
        String[] parts = time.getTime().split(":");
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone(timezone != null ? timezone : "UTC"));
        calendar.clear();
        calendar.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH),
                Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), 0);
        return calendar.getTime();
    }

    /**
     * A new booking of the signed-in customer at the chosen day and time, with the time's discount
     * and conditions, or null once the view has been told that that moment is past.
     */
    static BookingDTO newBooking(CommerceDTO commerce, BookingConfigDTO config, Date day, SlotTimeValueDTO time,
                                 View view) {
        Date date = moment(day, time, config.getTimezone());
        if (date.before(new Date())) {
            view.showErrorDialog(R.string.error_booking_past);
            return null;
        }
        BookingDTO booking = newBooking(commerce, date);
        booking.setDiscount(time.getDiscount());
        booking.setConditions(time.getConditions());
        return booking;
    }

    /** A new booking of the signed-in customer at the commerce, with the customer's contact data. */
    static BookingDTO newBooking(CommerceDTO commerce, Date date) {
        BookingDTO booking = new BookingDTO();
        booking.setCommerceId(commerce.getId());
        booking.setCommerce(new Gson().fromJson(new Gson().toJson(commerce), CommerceRequestDTO.class));
        booking.setDate(date);
        CustomerRequestDTO customer = new CustomerRequestDTO();
        CustomerDTO sessionCustomer = IxberioSession.getInstance().getCustomer();
        if (sessionCustomer != null) {
            booking.setCustomerId(sessionCustomer.getId());
            String fullName = (nonNull(sessionCustomer.getName()) + " " + nonNull(sessionCustomer.getLastName())).trim();
            customer.setFullName(fullName);
            customer.setPhone(sessionCustomer.getPhone());
            customer.setEmail(sessionCustomer.getEmail() != null ? sessionCustomer.getEmail() : IxberioSession.getInstance().getEmail());
        }
        booking.setCustomer(customer);
        return booking;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}

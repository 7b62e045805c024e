package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * Booking settings of a commerce; timezone is a TimeZone id such as "Europe/Madrid" and points
 * the kliks a booking earns (0 when bookings earn none).
 */
public class BookingConfigDTO {

    private String timezone;
    private int maxPax;
    private List<SlotDTO> openingHours;
    private int points;

    public BookingConfigDTO() {
    }

    public String getTimezone() {
        return timezone;
    }

    public int getPoints() {
        return points;
    }

    /**
     * Largest party of a booking by number of people; 0 when the commerce books services instead.
     */
    public int getMaxPax() {
        return maxPax;
    }

    /**
     * Days and hours open for bookings; a slot's discount applies to bookings in it.
     */
    public List<SlotDTO> getOpeningHours() {
        return openingHours;
    }
}

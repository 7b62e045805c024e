package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * An opening slot: week days ("MON".."SUN"), time ranges, the delivery modes it serves, and an
 * optional percentage discount.
 */
public class SlotDTO {

    private String name;
    private List<String> daysOfWeek;
    private List<TimeRangeDTO> timeRanges;
    private List<String> deliveryModes;
    private int discount;
    private String conditions;

    public SlotDTO() {
    }

    public String getName() {
        return name;
    }

    public List<String> getDaysOfWeek() {
        return daysOfWeek;
    }

    public List<TimeRangeDTO> getTimeRanges() {
        return timeRanges;
    }

    public List<String> getDeliveryModes() {
        return deliveryModes;
    }

    public int getDiscount() {
        return discount;
    }

    public String getConditions() {
        return conditions;
    }
}

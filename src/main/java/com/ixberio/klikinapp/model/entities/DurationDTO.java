/*
 * Describes a length of time as a quantity and a unit name. It translates the unit name either
 * into a java.util.Calendar field constant or into an Android string resource ID for display. Both
 * translations recognise the same seven lowercase plural names, from "years" down to "seconds",
 * and differ only in their fallback.
 */
package com.ixberio.klikinapp.model.entities;

import com.ixberio.klikinapp.R;

import java.util.Calendar;

public class DurationDTO {

    private int qty;
    private String unit;

    public DurationDTO() {

    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns a Calendar field constant, e.g. "weeks" gives Calendar.WEEK_OF_YEAR, and any
     * unrecognised name gives Calendar.MILLISECOND. The unit must not be null, since switching on
     * a null String throws NullPointerException.
     */
    public int getParsedUnit() {
        switch (unit) {
            case "years":
                return Calendar.YEAR;
            case "months":
                return Calendar.MONTH;
            case "weeks":
                return Calendar.WEEK_OF_YEAR;
            case "days":
                return Calendar.DATE;
            case "hours":
                return Calendar.HOUR_OF_DAY;
            case "minutes":
                return Calendar.MINUTE;
            case "seconds":
                return Calendar.SECOND;
            default:
                return Calendar.MILLISECOND;
        }
    }

    /**
     * Both a null and an unrecognised unit fall back to the minutes resource.
     */
    public int getLocaleUnit() {
        if (unit == null) {
            return R.string.minutes;
        }
        switch (unit) {
            case "years": {
                return R.string.years;
            }
            case "months": {
                return R.string.months;
            }
            case "weeks": {
                return R.string.weeks;
            }
            case "days": {
                return R.string.days;
            }
            case "hours": {
                return R.string.hours;
            }
            case "minutes": {
                return R.string.minutes;
            }
            case "seconds": {
                return R.string.seconds;
            }
            default: {
                return R.string.minutes;
            }
        }
    }
}

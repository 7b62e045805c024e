/*
 * Represents a weekday by its three-letter code and converts it two ways: getLocaleValue gives a
 * localized name through the Context, and getDayValue gives a number. Both switch on the same
 * seven constants, so adding or renaming a day code means updating both methods.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

@SuppressWarnings("WeakerAccess")
public class Day {

    public static final String SUN = "SUN";
    public static final String MON = "MON";
    public static final String TUE = "TUE";
    public static final String WED = "WED";
    public static final String THU = "THU";
    public static final String FRI = "FRI";
    public static final String SAT = "SAT";

    private String value;

    public Day(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLocaleValue(Context context) {
        int result;
        // As in getDayValue, a null value throws NullPointerException here, while any other
        // unlisted code shows unknown_value.
        switch (value) {
            case Day.SUN:
                result = R.string.day_sun;
                break;
            case Day.MON:
                result = R.string.day_mon;
                break;
            case Day.TUE:
                result = R.string.day_tue;
                break;
            case Day.WED:
                result = R.string.day_wed;
                break;
            case Day.THU:
                result = R.string.day_thu;
                break;
            case Day.FRI:
                result = R.string.day_fri;
                break;
            case Day.SAT:
                result = R.string.day_sat;
                break;
            default:
                result = R.string.unknown_value;
                break;
        }

        return context.getString(result);
    }

    /**
     * Numbers run from SUN = 1 to SAT = 7, the same numbering java.util.Calendar uses for
     * DAY_OF_WEEK; for example, "WED" gives 4. Any other non-null code returns -1, so callers must
     * check for that before using the result as a day.
     */
    public int getDayValue() {
        switch (value) {
            case Day.SUN:
                return 1;
            case Day.MON:
                return 2;
            case Day.TUE:
                return 3;
            case Day.WED:
                return 4;
            case Day.THU:
                return 5;
            case Day.FRI:
                return 6;
            case Day.SAT:
                return 7;
            default:
                return -1;
        }
    }
}

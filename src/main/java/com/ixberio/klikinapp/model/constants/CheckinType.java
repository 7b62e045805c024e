/*
 * Holds a check-in type code and maps it to a localized label. getLocaleValue picks a string
 * resource for each of the three known codes and falls back to unknown_value for anything else.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

@SuppressWarnings("WeakerAccess")
public class CheckinType {

    public static final String ONE_PER_DAY = "ONE_PER_DAY";
    public static final String ONE_PER_RANGE = "ONE_PER_RANGE";
    public static final String ONE_PER_CHECKIN = "ONE_PER_CHECKIN";

    private String value;

    public CheckinType(String value) {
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
        // A null value throws NullPointerException from the String switch instead of reaching the
        // default branch.
        switch (value) {
            case CheckinType.ONE_PER_DAY:
                result = R.string.one_per_day;
                break;
            case CheckinType.ONE_PER_RANGE:
                result = R.string.one_per_range;
                break;
            case CheckinType.ONE_PER_CHECKIN:
                result = R.string.one_per_checkin;
                break;
            default:
                result = R.string.unknown_value;
                break;
        }

        return context.getString(result);
    }
}

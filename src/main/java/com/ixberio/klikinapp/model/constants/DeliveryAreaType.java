/*
 * Carries a delivery area kind, ZIP or AREA, and resolves it to a localized label through
 * getLocaleValue, with unknown_value for any other code.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

@SuppressWarnings("WeakerAccess")
public class DeliveryAreaType {

    public static final String ZIP = "ZIP";
    public static final String AREA = "AREA";

    private String value;

    public DeliveryAreaType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLocaleValue (Context context) {
        int result;
        // A null value makes this String switch throw NullPointerException rather than showing
        // unknown_value.
        switch (value) {
            case DeliveryAreaType.ZIP:
                result = R.string.delivery_area_zip;
                break;
            case DeliveryAreaType.AREA:
                result = R.string.delivery_area_area;
                break;
            default:
                result = R.string.unknown_value;
                break;
        }

        return context.getString(result);
    }
}

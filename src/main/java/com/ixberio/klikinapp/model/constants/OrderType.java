/*
 * Wraps an order type code (ON_SITE, TAKE_AWAY or DELIVERY) and resolves it to a localized label,
 * with unknown_value as the fallback.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

@SuppressWarnings("WeakerAccess")
public class OrderType {

    public static final String ON_SITE = "ON_SITE";
    public static final String TAKE_AWAY = "TAKE_AWAY";
    public static final String DELIVERY = "DELIVERY";

    private String value;

    public OrderType(String value) {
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

        // The cases are listed in a different order from the constants, which has no effect
        // because each code matches exactly one case. A null value throws NullPointerException.
        switch (value) {
            case OrderType.ON_SITE:
                result = R.string.order_type_on_site;
                break;
            case OrderType.DELIVERY:
                result = R.string.order_type_delivery;
                break;
            case OrderType.TAKE_AWAY:
                result = R.string.order_type_take_away;
                break;
            default:
                result = R.string.unknown_value;
                break;
        }

        return context.getString(result);
    }
}

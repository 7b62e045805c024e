/*
 * Holds an order status code and maps it to a localized label. The code can be set only through
 * setValue, because the class has no constructor that takes one. getLocaleValue tolerates a null
 * code by returning null instead of throwing. An unrecognised non-null code still gives
 * unknown_value.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

@SuppressWarnings("WeakerAccess")
public class OrderStatus {

    public static final String PENDING_PAYMENT = "PENDING_PAYMENT";
    public static final String PAID = "PAID";
    public static final String CONFIRMED = "CONFIRMED";
    public static final String USER_CANCELLED = "USER_CANCELLED";
    public static final String MERCHANT_CANCELLED = "MERCHANT_CANCELLED";
    public static final String FINISHED = "FINISHED";
    public static final String REFUSED_PAYMENT = "REFUSED_PAYMENT";
    public static final String AUTO_CONFIRMED = "AUTO_CONFIRMED";

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLocaleValue(Context context) {
        // Zero marks "no resource chosen". It stays 0 only when value is null, because every
        // non-null code lands in a case or the default.
        int result = 0;

        // This guard avoids the NullPointerException a String switch throws on null.
        if (value != null) {
            switch (value) {
                case OrderStatus.PENDING_PAYMENT:
                    result = R.string.order_status_pending_payment;
                    break;
                case OrderStatus.PAID:
                    result = R.string.order_status_paid;
                    break;
                case OrderStatus.CONFIRMED:
                    result = R.string.order_status_confirmed;
                    break;
                case OrderStatus.USER_CANCELLED:
                    result = R.string.order_status_user_cancelled;
                    break;
                case OrderStatus.MERCHANT_CANCELLED:
                    result = R.string.order_status_merchant_cancelled;
                    break;
                case OrderStatus.FINISHED:
                    result = R.string.order_status_finished;
                    break;
                case OrderStatus.REFUSED_PAYMENT:
                    result = R.string.order_status_refused_payment;
                    break;
                case OrderStatus.AUTO_CONFIRMED:
                    result = R.string.order_status_auto_confirmed;
                    break;
                default:
                    result = R.string.unknown_value;
                    break;
            }
        }

        // A null status gives null, for example on a new OrderStatus before setValue is called,
        // while "SHIPPED" gives the unknown_value string.
        return result != 0 ? context.getString(result) : null;
    }
}

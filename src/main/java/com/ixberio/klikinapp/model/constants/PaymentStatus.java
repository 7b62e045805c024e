/*
 * Stores a payment status code and maps PENDING, PAID or REFUSED to a localized label, with
 * unknown_value for anything else. The code is set through setValue, because the class has no
 * constructor that takes a value.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

@SuppressWarnings("WeakerAccess")
public class PaymentStatus {

    public static final String PENDING = "PENDING";
    public static final String PAID = "PAID";
    public static final String REFUSED = "REFUSED";

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLocaleValue(Context context) {
        int result;
        // A new PaymentStatus has a null value until setValue is called. Calling this method
        // before then throws NullPointerException from the switch.
        switch (value) {
            case PaymentStatus.PENDING:
                result = R.string.payment_status_pending;
                break;
            case PaymentStatus.PAID:
                result = R.string.payment_status_paid;
                break;
            case PaymentStatus.REFUSED:
                result = R.string.payment_status_refused;
                break;
            default:
                result = R.string.unknown_value;
                break;
        }

        return context.getString(result);
    }
}

/*
 * Holds a payment method code and turns it into a localized label for display. getLocaleValue
 * checks for null first, then maps four specific codes to their own resources. All remaining codes
 * share the APP label.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

@SuppressWarnings("WeakerAccess")
public class PaymentMethod {

    public static final String CASH = "CASH";
    public static final String APP = "APP";
    public static final String DATAPHONE = "DATAPHONE";
    public static final String MASTERPASS = "MASTERPASS";
    public static final String TICKET_RESTAURANT = "TICKET_RESTAURANT";

    private String value;

    public PaymentMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Any unrecognised method is shown as the in-app payment label, not unknown_value, so new
     * server values appear as APP. A null value (no method) gives unknown_value.
     */
    public String getLocaleValue (Context context) {
        // This check must stay before the switch, because switching on a null String throws
        // NullPointerException.
        if (value == null) {
            return context.getString(R.string.unknown_value);
        }
        int result;
        switch (value) {
            case PaymentMethod.CASH:
                result = R.string.payment_method_cash;
                break;
            case PaymentMethod.TICKET_RESTAURANT:
                result = R.string.payment_method_ticket_restaurant;
                break;
            case PaymentMethod.MASTERPASS:
                result = R.string.payment_method_masterpass;
                break;
            case PaymentMethod.DATAPHONE:
                result = R.string.payment_method_dataphone;
                break;
            // Removing the APP case would change nothing, since default yields the same resource;
            // "VOUCHER" and "APP" both give payment_method_app.
            case PaymentMethod.APP:
            default:
                result = R.string.payment_method_app;
                break;
        }

        return context.getString(result);
    }
}

/*
 * Turns a raw booking status string into a localized label via string resources.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

/**
 * Wraps a booking status string. PENDING waits for the commerce; AUTO_CONFIRMED and
 * MANUAL_CONFIRMED are accepted; CUSTOMER_CANCELLED, MERCHANT_CANCELLED and EXPIRED are closed.
 */
@SuppressWarnings("WeakerAccess")
public class BookingStatus {

    /**
     * getLocaleValue matches these exact, case-sensitive strings; "pending" or " PENDING" maps to
     * unknown_value.
     */
    public static final String PENDING = "PENDING";
    public static final String AUTO_CONFIRMED = "AUTO_CONFIRMED";
    public static final String MANUAL_CONFIRMED = "MANUAL_CONFIRMED";
    public static final String CUSTOMER_CANCELLED = "CUSTOMER_CANCELLED";
    public static final String MERCHANT_CANCELLED = "MERCHANT_CANCELLED";
    public static final String EXPIRED = "EXPIRED";

    /**
     * Kept as given, so it may be null or any string; nothing is validated at construction.
     */
    private String value;

    public BookingStatus(String value) {
        this.value = value;
    }

    /**
     * Unknown values, and a null value, map to unknown_value.
     */
    public String getLocaleValue(Context context) {
        int result;
        // A switch on a null String throws NullPointerException. Replacing null with "" sends it
        // to the default branch instead, because "" matches no case.
        switch (value != null ? value : "") {
            case BookingStatus.PENDING:
                result = R.string.booking_status_pending;
                break;
            case BookingStatus.AUTO_CONFIRMED:
                result = R.string.booking_status_auto_confirmed;
                break;
            case BookingStatus.MANUAL_CONFIRMED:
                result = R.string.booking_status_manual_confirmed;
                break;
            case BookingStatus.CUSTOMER_CANCELLED:
                result = R.string.booking_status_customer_cancelled;
                break;
            case BookingStatus.MERCHANT_CANCELLED:
                result = R.string.booking_status_merchant_cancelled;
                break;
            case BookingStatus.EXPIRED:
                result = R.string.booking_status_expired;
                break;
            default:
                result = R.string.unknown_value;
                break;
        }

        // The resource id is resolved in the context's current locale. For example, "EXPIRED"
        // yields the text of booking_status_expired.
        return context.getString(result);
    }
}

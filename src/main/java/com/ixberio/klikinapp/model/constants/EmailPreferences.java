/*
 * Wraps an email notification preference code and returns its localized description from
 * getLocaleValue. Three codes are recognised: all emails, transactions only, or none. Any other
 * code shows unknown_value.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

@SuppressWarnings("WeakerAccess")
public class EmailPreferences {

    public static final String ALL_EMAILS = "ALL_EMAILS";
    public static final String ONLY_TRANSACTIONS = "ONLY_TRANSACTIONS";
    public static final String NO_EMAILS = "NO_EMAILS";

    private String value;

    public EmailPreferences(String value) {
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
        // The switch needs a non-null value; null throws NullPointerException before any case is
        // tried.
        switch (value) {
            case EmailPreferences.ALL_EMAILS:
                result = R.string.notifications_all_emails;
                break;
            case EmailPreferences.ONLY_TRANSACTIONS:
                result = R.string.notifications_only_transactions;
                break;
            case EmailPreferences.NO_EMAILS:
                result = R.string.notifications_no_emails;
                break;
            default:
                result = R.string.unknown_value;
                break;
        }

        return context.getString(result);
    }
}

/*
 * Stores a gender code and maps MALE or FEMALE to a localized label through the Context, using
 * unknown_value for any other code.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

@SuppressWarnings("WeakerAccess")
public class Gender {

    public static final String MALE = "MALE";
    public static final String FEMALE = "FEMALE";

    private String value;

    public Gender(String value) {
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
        // The lookup goes through getValue() rather than the field, and a null code throws
        // NullPointerException from the switch.
        switch (getValue()) {
            case Gender.MALE:
                result = R.string.gender_male;
                break;
            case Gender.FEMALE:
                result = R.string.gender_female;
                break;
            default:
                result = R.string.unknown_value;
                break;
        }

        return context.getString(result);
    }
}

/*
 * Holds a role code, set through setValue, and resolves USER, OWNER, MANAGER or WAITER to a
 * localized label, with unknown_value for any other code.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

@SuppressWarnings("WeakerAccess")
public class Rol {

    public static final String USER = "USER";
    public static final String OWNER = "OWNER";
    public static final String MANAGER = "MANAGER";
    public static final String WAITER = "WAITER";

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLocaleValue(Context context) {
        int result;
        // Only the default constructor exists, so value starts as null. Calling this method before
        // setValue throws NullPointerException from the String switch.
        switch (value) {
            case Rol.USER:
                result = R.string.rol_user;
                break;
            case Rol.OWNER:
                result = R.string.rol_owner;
                break;
            case Rol.MANAGER:
                result = R.string.rol_manager;
                break;
            case Rol.WAITER:
                result = R.string.rol_waiter;
                break;
            default:
                result = R.string.unknown_value;
                break;
        }

        return context.getString(result);
    }

}

package com.ixberio.klikinapp.utils;

import java.util.regex.Pattern;

/**
 * Checks of user input in forms.
 */
public class ValidationUtils {

    private static final Pattern EMAIL = Pattern.compile(
            "[A-Za-z0-9._%+\\-]+@[A-Za-z0-9](?:[A-Za-z0-9\\-]*[A-Za-z0-9])?(?:\\.[A-Za-z0-9](?:[A-Za-z0-9\\-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}");

    /** An optional leading + and 6 to 15 digits, as PhoneTextWatcher lets users type. */
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{6,15}");

    /** 3 to 10 letters or digits, spaces and hyphens allowed between them, e.g. "28001". */
    private static final Pattern ZIP = Pattern.compile("[A-Za-z0-9](?:[A-Za-z0-9 \\-]{1,8})[A-Za-z0-9]");

    private ValidationUtils() {
    }

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * True for an address such as "name@example.com"; false for null, blanks or surrounding
     * spaces.
     */
    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * True for "+34600111222" or "600111222"; spaces inside the number are ignored.
     */
    public static boolean isValidPhone(String phone) {
        return !isEmpty(phone) && PHONE.matcher(phone.trim().replace(" ", "")).matches();
    }

    public static boolean isValidZip(String zip) {
        return !isEmpty(zip) && ZIP.matcher(zip.trim()).matches();
    }
}

/*
 * Wraps a category code string and turns it into a localized label. getLocaleValue switches on the
 * stored code and resolves the matching string resource through the given Context. The public
 * constants are the codes the switch recognises.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

@SuppressWarnings("WeakerAccess")
public class Category {

    public static final String BEAUTY = "BEAUTY";
    public static final String FOOD = "FOOD";
    public static final String LEISURE = "LEISURE";
    public static final String OTHER = "OTHER";
    public static final String SERVICES = "SERVICES";
    public static final String SHOPPING = "SHOPPING";

    private String value;

    public Category(String value) {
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
        // Switching on a String throws NullPointerException when value is null, so a Category
        // built with null fails here.
        switch (value) {
            case Category.BEAUTY:
                result = R.string.category_beauty;
                break;
            case Category.FOOD:
                result = R.string.category_food;
                break;
            case Category.SHOPPING:
                result = R.string.category_shopping;
                break;
            case Category.SERVICES:
                result = R.string.category_services;
                break;
            case Category.LEISURE:
                result = R.string.category_leisure;
                break;
            // OTHER and any unrecognised code, such as "TOYS", fall through to the same "other"
            // label rather than an unknown marker.
            case Category.OTHER:
            default:
                result = R.string.category_other;
                break;
        }

        return context.getString(result);
    }
}

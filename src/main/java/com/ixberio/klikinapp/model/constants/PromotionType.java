/*
 * Wraps a promotion type code and gives its localized label. Of the seven constants, only
 * PROMOTION and REWARD have their own labels. The five PROMOTION_* variants fall through to
 * unknown_value in getLocaleValue.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

@SuppressWarnings("WeakerAccess")
public class PromotionType {

    public static final String REWARD = "REWARD";
    public static final String PROMOTION = "PROMOTION";
    public static final String PROMOTION_SNACK = "PROMOTION_SNACK";
    public static final String PROMOTION_ORDER_FIRST = "PROMOTION_ORDER_FIRST";
    public static final String PROMOTION_ORDER_DISCOUNT = "PROMOTION_ORDER_DISCOUNT";
    public static final String PROMOTION_ORDER_GIFT = "PROMOTION_ORDER_GIFT";
    public static final String PROMOTION_REGULAR = "PROMOTION_REGULAR";

    private String value;

    public PromotionType(String value) {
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
        // Matching is by exact string, so "PROMOTION_SNACK" shows unknown_value rather than the
        // promotion label. A null value throws NullPointerException.
        switch (value) {
            case PromotionType.PROMOTION:
                result = R.string.promotion_type_promotion;
                break;
            case PromotionType.REWARD:
                result = R.string.promotion_type_reward;
                break;
            default:
                result = R.string.unknown_value;
                break;
        }

        return context.getString(result);
    }
}

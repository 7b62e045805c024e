package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Wraps an ISO 4217 currency code (such as "EUR") and formats amounts in it. Order, payment and
 * discount amounts are kept in minor units (cents), which format(code, amount) expects; product
 * prices are kept in major units, which format(code, amount, false) expects.
 */
@SuppressWarnings("WeakerAccess")
public class Currency {

    private static final int FRACTION_DIGITS = 2;

    private String value;

    public Currency(String value) {
        this.value = value;
    }

    /**
     * The currency symbol in the default locale, e.g. "€" for "EUR". An unknown code is returned
     * as it is, and a null code gives unknown_value.
     */
    public String getLocaleValue(Context context) {
        if (value == null) {
            return context.getString(R.string.unknown_value);
        }
        java.util.Currency currency = toCurrency(value);
        return currency != null ? currency.getSymbol(Locale.getDefault()) : value;
    }

    /**
     * Formats an amount in minor units (cents): format("EUR", 1250) gives "€12.50" in an English
     * locale and "12,50 €" in a Spanish one.
     */
    public static String format(String currencyCode, float amount) {
        return format(currencyCode, amount, true);
    }

    /**
     * Formats an amount with two decimals and the currency symbol of the default locale.
     *
     * @param inMinorUnits true when amount is in minor units (1250 means 12.50), false when it is
     *                     already in major units (12.5 means 12.50)
     */
    public static String format(String currencyCode, float amount, boolean inMinorUnits) {
        BigDecimal value = Float.isNaN(amount) || Float.isInfinite(amount)
                ? BigDecimal.ZERO
                : BigDecimal.valueOf(amount);
        if (inMinorUnits) {
            value = value.movePointLeft(FRACTION_DIGITS);
        }
        value = value.setScale(FRACTION_DIGITS, RoundingMode.HALF_UP);

        java.util.Currency currency = toCurrency(currencyCode);
        if (currency == null) {
            // Without a known currency the number is shown with the code (if any) after it.
            NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
            numberFormat.setMinimumFractionDigits(FRACTION_DIGITS);
            numberFormat.setMaximumFractionDigits(FRACTION_DIGITS);
            String number = numberFormat.format(value);
            return currencyCode == null || currencyCode.trim().isEmpty() ? number : number + " " + currencyCode;
        }
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
        currencyFormat.setCurrency(currency);
        currencyFormat.setMinimumFractionDigits(FRACTION_DIGITS);
        currencyFormat.setMaximumFractionDigits(FRACTION_DIGITS);
        return currencyFormat.format(value);
    }

    private static java.util.Currency toCurrency(String currencyCode) {
        if (currencyCode == null) {
            return null;
        }
        try {
            return java.util.Currency.getInstance(currencyCode.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

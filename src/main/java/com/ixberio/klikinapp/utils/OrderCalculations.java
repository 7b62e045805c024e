package com.ixberio.klikinapp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Order amount arithmetic. Amounts are in minor currency units (cents) and results are rounded
 * half up to whole minor units.
 */
public class OrderCalculations {

    private static final BigDecimal ONE_HUNDRED = BigDecimal.valueOf(100);

    /**
     * The discount of a percentage on an amount: calculateDiscount(2550, 10) gives 255, and
     * calculateDiscount(1005, 10) gives 101 (100.5 rounded half up).
     */
    public static long calculateDiscount(long amount, long percent) {
        return BigDecimal.valueOf(amount)
                .multiply(BigDecimal.valueOf(percent))
                .divide(ONE_HUNDRED, 0, RoundingMode.HALF_UP)
                .longValue();
    }

    /**
     * The money that kliks are worth, each klik being worth pointsToCurrency/100 minor units (the
     * same rate as the bill payment screen): 200 kliks at a rate of 50 give 100.
     */
    public static long calculatePointsDiscount(long kliks, long pointsToCurrency) {
        return BigDecimal.valueOf(kliks)
                .multiply(BigDecimal.valueOf(pointsToCurrency))
                .divide(ONE_HUNDRED, 0, RoundingMode.HALF_UP)
                .longValue();
    }
}

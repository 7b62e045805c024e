package com.ixberio.klikinapp.model.constants;

import java.math.BigDecimal;

/**
 * Conversion between major currency units (as typed, e.g. 12.5) and the minor units (cents) in
 * which amounts are kept: dividing by MINOR_UNIT turns 12.5 into 1250.
 */
public class CurrencyConverter {

    public static final BigDecimal MINOR_UNIT = new BigDecimal("0.01");
}

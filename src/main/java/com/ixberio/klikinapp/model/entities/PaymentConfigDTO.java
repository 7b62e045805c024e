package com.ixberio.klikinapp.model.entities;

/**
 * Payment settings of a commerce. maxPercentWithKliks is the share (0..100) of a bill that kliks
 * may pay.
 */
public class PaymentConfigDTO {

    private String currency;
    private int maxPercentWithKliks;
    private boolean acceptTip;

    public PaymentConfigDTO() {
    }

    public String getCurrency() {
        return currency;
    }

    public int getMaxPercentWithKliks() {
        return maxPercentWithKliks;
    }

    public boolean isAcceptTip() {
        return acceptTip;
    }
}

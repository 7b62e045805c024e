package com.ixberio.klikinapp.model.entities;

/**
 * A verified discount code. Amounts are in minor currency units (cents); the percentage is
 * 0..100. A positive discountAmount takes precedence over discountPercentage.
 */
public class CodeDiscountDTO {

    private String id;
    private String code;
    private String title;
    private long minAmount;
    private long discountAmount;
    private long discountPercentage;

    public CodeDiscountDTO() {
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public long getMinAmount() {
        return minAmount;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public long getDiscountPercentage() {
        return discountPercentage;
    }
}

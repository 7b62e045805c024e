package com.ixberio.klikinapp.model.entities;

/**
 * Percentage discount (discountRate, 0..100) granted when the order subtotal reaches amount
 * (minor currency units).
 */
public class OrderMinAmountDiscountDTO {

    private int amount;
    private int discountRate;

    public OrderMinAmountDiscountDTO() {
    }

    public int getAmount() {
        return amount;
    }

    public int getDiscountRate() {
        return discountRate;
    }
}

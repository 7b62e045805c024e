package com.ixberio.klikinapp.model.entities;

/**
 * A delivery area of a commerce: a zip code (or "28*" prefix pattern) or an area code. Prices
 * and minimums are in minor currency units (cents); 0 means "use the commerce-wide value".
 */
public class DeliveryAreaDTO {

    private String code;
    private long price;
    private int minAmount;
    private int minAmountFreeDelivery;

    public DeliveryAreaDTO() {
    }

    public String getCode() {
        return code;
    }

    public long getPrice() {
        return price;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public int getMinAmountFreeDelivery() {
        return minAmountFreeDelivery;
    }
}

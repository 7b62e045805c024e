package com.ixberio.klikinapp.model.entities;

/**
 * Request to obtain a coupon of a promotion for a customer.
 */
public class CouponRequestDTO {

    private String customerId;
    private String promotionId;

    public CouponRequestDTO() {
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }
}

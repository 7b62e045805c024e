/*
 * Carries the data for redeeming a reward: the promotion, commerce and customer ids and the
 * redemption time, each set through its own setter.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.Date;

/**
 * Request to redeem a promotion (reward) for a customer.
 */
public class PromotionRequestDTO {

    /**
     * No getters exist, so these fields are read only through reflection, as Gson serialization
     * does.
     */
    private String promotionId;
    private String commerceId;
    private String customerId;
    private Date used;

    public PromotionRequestDTO() {
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setUsed(Date used) {
        this.used = used;
    }
}

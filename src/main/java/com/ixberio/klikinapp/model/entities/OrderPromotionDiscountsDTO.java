package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * Discounts of the commerce promotions (such as NxM) that apply to an order, as computed by the
 * server. totalDiscountAmount is in minor currency units.
 */
public class OrderPromotionDiscountsDTO {

    private Long totalDiscountAmount;
    private String displayName;
    private List<String> promotionsIds;

    public OrderPromotionDiscountsDTO() {
    }

    public Long getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<String> getPromotionsIds() {
        return promotionsIds;
    }
}

package com.ixberio.klikinapp.model.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A discount offered at checkout, of one of the kinds in {@link Type}. Amounts are in minor
 * currency units (cents) and the percentage is 0..100. A maxAmount of -1 means no cap, and
 * minAmount is the subtotal from which the discount applies. At most one discount is selected at a
 * time.
 */
public class OrderDiscountDTO {

    /**
     * The kinds of checkout discount.
     */
    public enum Type {
        FIRST_ORDER_DISCOUNT,
        DAILY_DISCOUNT,
        MIN_AMOUNT_DISCOUNT,
        CODE_DISCOUNT,
        PROMOTION_ORDER_DISCOUNT,
        N_X_M_DISCOUNT
    }

    private static final long NO_MAX_AMOUNT = -1L;

    private Type type;
    private long discountPercentage;
    private long discountAmount;
    private long maxAmount;
    private long minAmount;
    private String title;
    private String displayName;
    private String currencySymbol;
    private String currencyCode;
    private List<String> promotionIds;
    private String discountId;
    private boolean selected;
    private boolean applicable;

    /**
     * For a discount that comes from at most one promotion; a null promotionId gives no ids.
     */
    public OrderDiscountDTO(Type type, long discountPercentage, long discountAmount, long maxAmount,
                            long minAmount, String title, String displayName, String currencySymbol,
                            String currencyCode, String promotionId, String discountId,
                            boolean selected, boolean applicable) {
        this(type, discountPercentage, discountAmount, maxAmount, minAmount, title, displayName,
                currencySymbol, currencyCode,
                promotionId != null ? Collections.singletonList(promotionId) : null,
                discountId, selected, applicable);
    }

    /**
     * For a discount that comes from several promotions (or none, with null).
     */
    public OrderDiscountDTO(Type type, long discountPercentage, long discountAmount, long maxAmount,
                            long minAmount, String title, String displayName, String currencySymbol,
                            String currencyCode, List<String> promotionIds, String discountId,
                            boolean selected, boolean applicable) {
        this.type = type;
        this.discountPercentage = discountPercentage;
        this.discountAmount = discountAmount;
        this.maxAmount = maxAmount;
        this.minAmount = minAmount;
        this.title = title;
        this.displayName = displayName;
        this.currencySymbol = currencySymbol;
        this.currencyCode = currencyCode;
        this.promotionIds = promotionIds != null ? new ArrayList<>(promotionIds) : new ArrayList<>();
        this.discountId = discountId;
        this.selected = selected;
        this.applicable = applicable;
    }

    public Type getType() {
        return type;
    }

    public long getDiscountPercentage() {
        return discountPercentage;
    }

    /**
     * The discount amount, capped at maxAmount when there is one. Example: 10% of 8000 is 800, but
     * with a maxAmount of 500 this returns 500.
     */
    public long getDiscountAmount() {
        if (maxAmount != NO_MAX_AMOUNT && maxAmount >= 0 && discountAmount > maxAmount) {
            return maxAmount;
        }
        return discountAmount;
    }

    /**
     * Never null; empty when the discount comes from no promotion.
     */
    public List<String> getPromotionIds() {
        return promotionIds;
    }

    public String getDiscountId() {
        return discountId;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * False when the order does not reach the discount's minimum amount: the discount is listed
     * but cannot be chosen.
     */
    public boolean isApplicable() {
        return applicable;
    }
}

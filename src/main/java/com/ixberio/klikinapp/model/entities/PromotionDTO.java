package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A promotion or reward of a commerce. type is "PROMOTION" or "REWARD"; for promotions, subtype
 * is one of PromotionType's PROMOTION_* values. kliks is the price of a reward.
 * orderFirstDiscount (PROMOTION_ORDER_FIRST) and orderDiscount (PROMOTION_ORDER_DISCOUNT) are
 * percentages; minOrderGiftAmount (PROMOTION_ORDER_GIFT) is in minor currency units.
 */
public class PromotionDTO {

    private String id;
    private String commerceId;
    private String type;
    private String subtype;
    private String title;
    private String description;
    private String conditions;
    private List<ImagesDTO> photos;
    private int kliks;
    private boolean qrCode;
    private int orderFirstDiscount;
    private OrderDiscount orderDiscount;
    private long minOrderGiftAmount;

    public PromotionDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getConditions() {
        return conditions;
    }

    public List<ImagesDTO> getPhotos() {
        return photos;
    }

    /**
     * The first photo, or null when there is none.
     */
    public ImagesDTO getFirstPhoto() {
        return photos != null && !photos.isEmpty() ? photos.get(0) : null;
    }

    public int getKliks() {
        return kliks;
    }

    /**
     * Whether redeeming shows a QR code to the commerce instead of being registered directly.
     */
    public boolean hasQrCode() {
        return qrCode;
    }

    public int getOrderFirstDiscount() {
        return orderFirstDiscount;
    }

    public OrderDiscount getOrderDiscount() {
        return orderDiscount;
    }

    public long getMinOrderGiftAmount() {
        return minOrderGiftAmount;
    }

    /**
     * Percentage off the order subtotal, optionally capped at maxAmount (minor currency units,
     * null = no cap).
     */
    public static class OrderDiscount {

        private int percentage;
        private Long maxAmount;

        public OrderDiscount() {
        }

        public int getPercentage() {
            return percentage;
        }

        public Long getMaxAmount() {
            return maxAmount;
        }
    }
}

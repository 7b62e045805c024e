package com.ixberio.klikinapp.model.entities;

/**
 * A coupon obtained from a promotion, kept by the customer until it is redeemed. image is the URL
 * of its picture; hasQrCode tells whether redeeming shows a QR code to the commerce.
 */
public class CouponDTO {

    private String id;
    private String promotionId;
    private String title;
    private String description;
    private String commerceName;
    private String image;
    private boolean qrCode;

    public CouponDTO() {
    }

    public String getId() {
        return id;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCommerceName() {
        return commerceName;
    }

    public String getImage() {
        return image;
    }

    public boolean hasQrCode() {
        return qrCode;
    }
}

package com.ixberio.klikinapp.model.entities;

/**
 * A code read by the generic scanner. Sent with {@code qrCode} and {@code customerId}; the server
 * answers what the code is ({@code type}: COMMERCE, BILL, TABLE, REWARD or PROMOTION) with the
 * commerce it belongs to and, by type, the bill (amount in cents, currency, ticket reference), the
 * table number or the promotion. When kliks are earned with the code the answer also carries the
 * kliks earned, whether they came with the commerce's registration promotion, and their worth
 * (amount, in cents).
 */
public class QrScanDTO {

    public static final String TYPE_COMMERCE = "COMMERCE";
    public static final String TYPE_BILL = "BILL";
    public static final String TYPE_TABLE = "TABLE";
    public static final String TYPE_REWARD = "REWARD";
    public static final String TYPE_PROMOTION = "PROMOTION";

    private String qrCode;
    private String customerId;
    private String type;
    private CommerceDTO commerce;
    private long amount;
    private String currency;
    private String ticketReference;
    private String tableNumber;
    private PromotionDTO promotion;
    private int points;
    private boolean registrationPromotion;

    public QrScanDTO() {
    }

    public QrScanDTO(String qrCode, String customerId) {
        this.qrCode = qrCode;
        this.customerId = customerId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getType() {
        return type;
    }

    public CommerceDTO getCommerce() {
        return commerce;
    }

    public long getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTicketReference() {
        return ticketReference;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    public PromotionDTO getPromotion() {
        return promotion;
    }

    public int getPoints() {
        return points;
    }

    public boolean isRegistrationPromotion() {
        return registrationPromotion;
    }
}

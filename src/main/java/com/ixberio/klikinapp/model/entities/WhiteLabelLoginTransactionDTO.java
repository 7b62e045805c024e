package com.ixberio.klikinapp.model.entities;

/**
 * A points transaction recorded when a customer signs in to the white-label app; commerceId is
 * optional.
 */
public class WhiteLabelLoginTransactionDTO {

    private String customerId;
    private String event;
    private int points;
    private String commerceId;

    public WhiteLabelLoginTransactionDTO() {
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }
}

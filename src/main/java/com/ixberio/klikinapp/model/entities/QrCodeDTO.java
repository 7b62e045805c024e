package com.ixberio.klikinapp.model.entities;

/**
 * The QR code text that the customer shows to the commerce to redeem a promotion or reward.
 */
public class QrCodeDTO {

    private String qrCode;

    public QrCodeDTO() {
    }

    public String getQrCode() {
        return qrCode;
    }
}

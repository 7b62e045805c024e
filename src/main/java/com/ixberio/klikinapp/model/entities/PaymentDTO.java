package com.ixberio.klikinapp.model.entities;

import android.text.format.DateFormat;

import java.util.Date;

/**
 * A payment of a bill or an order at a commerce. amount (what is charged, tip included) and tip
 * are in minor currency units (cents); kliks are the kliks spent and kliksEarned those earned.
 * method is one of PaymentMethod's values; for APP and MASTERPASS the server answers with the
 * hosted payment page (hppUrl) and the return addresses (okUrl, koUrl). percent and payForShares
 * describe the share of the bill paid when it is split.
 */
public class PaymentDTO {

    private String id;
    private String commerceId;
    private CommerceRequestDTO commerce;
    private String customerId;
    private CustomerRequestDTO customer;
    private String orderId;
    private String currency;
    private long amount;
    private long tip;
    private int percent;
    private int payForShares;
    private long kliks;
    private long kliksEarned;
    private String method;
    private String status;
    private Date date;
    private String qrCode;
    private String ticketReference;
    private String hppUrl;
    private String okUrl;
    private String koUrl;

    public PaymentDTO() {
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

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public CommerceRequestDTO getCommerce() {
        return commerce;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomer(CustomerRequestDTO customer) {
        this.customer = customer;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCurrency() {
        return currency;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getTip() {
        return tip;
    }

    public void setTip(long tip) {
        this.tip = tip;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setPayForShares(int payForShares) {
        this.payForShares = payForShares;
    }

    public long getKliks() {
        return kliks;
    }

    public void setKliks(long kliks) {
        this.kliks = kliks;
    }

    public long getKliksEarned() {
        return kliksEarned;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getStatus() {
        return status;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * The payment date as "dd/MM/yyyy HH:mm" in the device's time zone; "" when unknown.
     */
    public String getStringDate() {
        return date != null ? DateFormat.format("dd/MM/yyyy HH:mm", date).toString() : "";
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getTicketReference() {
        return ticketReference;
    }

    public void setTicketReference(String ticketReference) {
        this.ticketReference = ticketReference;
    }

    public String getHppUrl() {
        return hppUrl;
    }

    public void setHppUrl(String hppUrl) {
        this.hppUrl = hppUrl;
    }

    public String getOkUrl() {
        return okUrl;
    }

    public void setOkUrl(String okUrl) {
        this.okUrl = okUrl;
    }

    public String getKoUrl() {
        return koUrl;
    }

    public void setKoUrl(String koUrl) {
        this.koUrl = koUrl;
    }
}

package com.ixberio.klikinapp.model.entities;

import android.content.Context;
import android.text.format.DateFormat;

import com.ixberio.klikinapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * An order at a commerce, built on the app and then stored by the server. delivery is "DELIVERY",
 * "TAKE_AWAY" or "ON_SITE". amount, subtotal and deliveryPrice are in minor currency units
 * (cents); amount is what the customer pays without the tip. dailyDiscount and
 * minAmountDiscount are the percentages of the discount applied, if any. deliveryTime is the
 * expected delivery time in minutes.
 */
public class OrderDTO {

    private String id;
    private String reference;
    private String status;
    private Date created;
    private String commerceId;
    private CommerceRequestDTO commerce;
    private String customerId;
    private CustomerRequestDTO customer;
    private String delivery;
    private DeliveryAreaDTO deliveryArea;
    private String selectedZip;
    private String tableNumber;
    private long deliveryPrice;
    private float deliveryTime;
    private DurationDTO deliveryDuration;
    private Date pickupTime;
    private String currency;
    private long subtotal;
    private long amount;
    private long kliks;
    private String paymentMethod;
    private List<String> promotionIds;
    private long dailyDiscount;
    private long minAmountDiscount;
    private String discountCodeId;
    private String observations;
    private OrderSummaryDTO summary;
    private List<ProductRequestDTO> products;

    public OrderDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReference() {
        return reference;
    }

    public String getStatus() {
        return status;
    }

    public Date getCreated() {
        return created;
    }

    /**
     * The creation date as "dd/MM/yyyy HH:mm" in the device's time zone; "" when unknown.
     */
    public String getCreatedString() {
        return created != null ? DateFormat.format("dd/MM/yyyy HH:mm", created).toString() : "";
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

    public void setCommerce(CommerceRequestDTO commerce) {
        this.commerce = commerce;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public CustomerRequestDTO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerRequestDTO customer) {
        this.customer = customer;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public DeliveryAreaDTO getDeliveryArea() {
        return deliveryArea;
    }

    public void setDeliveryArea(DeliveryAreaDTO deliveryArea) {
        this.deliveryArea = deliveryArea;
    }

    public String getSelectedZip() {
        return selectedZip;
    }

    public void setSelectedZip(String selectedZip) {
        this.selectedZip = selectedZip;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public long getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(long deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public float getDeliveryTime() {
        return deliveryTime;
    }

    public DurationDTO getDeliveryDuration() {
        return deliveryDuration;
    }

    public Date getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(Date pickupTime) {
        this.pickupTime = pickupTime;
    }

    /**
     * The pickup time as "HH:mm h." in the device's time zone; "" when there is none (never null).
     */
    public String getPickupTimeString() {
        if (pickupTime == null) {
            return "";
        }
        return DateFormat.format("HH:mm 'h.'", pickupTime).toString();
    }

    /**
     * The pickup time as it reads in the commerce's time zone, e.g. 20:30 UTC gives "21:30 h." in
     * Europe/Madrid. When the device is in another zone and a context is given, the text is wrapped
     * in the local_time label. "" when there is no pickup time (never null).
     */
    public String getPickupTimeString(String commerceTimezone, Context context) {
        if (pickupTime == null) {
            return "";
        }
        if (commerceTimezone == null) {
            return getPickupTimeString();
        }
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone(commerceTimezone));
        calendar.setTime(pickupTime);
        String timeString = DateFormat.format("HH:mm 'h.'", calendar).toString();
        if (context != null && !TimeZone.getDefault().equals(TimeZone.getTimeZone(commerceTimezone))) {
            timeString = context.getString(R.string.local_time, timeString);
        }
        return timeString;
    }

    public String getCurrency() {
        return currency;
    }

    public long getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(long subtotal) {
        this.subtotal = subtotal;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setKliks(long kliks) {
        this.kliks = kliks;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * The ids of the promotions applied to the order; null until one is added.
     */
    public List<String> getPromotionIds() {
        return promotionIds;
    }

    /**
     * Adds the id once: an id already in the list is not added again.
     */
    public void addPromotionId(String promotionId) {
        if (promotionId == null) {
            return;
        }
        if (promotionIds == null) {
            promotionIds = new ArrayList<>();
        }
        if (!promotionIds.contains(promotionId)) {
            promotionIds.add(promotionId);
        }
    }

    public void removePromotionId(String promotionId) {
        if (promotionIds != null) {
            promotionIds.remove(promotionId);
        }
    }

    /**
     * Adds each id once; a null list adds nothing.
     */
    public void addPromotionIds(List<String> ids) {
        if (ids != null) {
            for (String promotionId : ids) {
                addPromotionId(promotionId);
            }
        }
    }

    public void removePromotionIds(List<String> ids) {
        if (ids != null) {
            for (String promotionId : ids) {
                removePromotionId(promotionId);
            }
        }
    }

    public void setDailyDiscount(long dailyDiscount) {
        this.dailyDiscount = dailyDiscount;
    }

    public void setMinAmountDiscount(long minAmountDiscount) {
        this.minAmountDiscount = minAmountDiscount;
    }

    public void setDiscountCodeId(String discountCodeId) {
        this.discountCodeId = discountCodeId;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public OrderSummaryDTO getSummary() {
        return summary;
    }

    /**
     * The products of the cart sent with the order, one entry per unit; the server makes the
     * summary lines from them.
     */
    public List<ProductRequestDTO> getProducts() {
        return products;
    }

    public void setProducts(List<ProductRequestDTO> products) {
        this.products = products;
    }
}

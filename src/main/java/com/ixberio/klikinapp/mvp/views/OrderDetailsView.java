package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSummaryProductDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * Contract for the read-only summary of a placed order.
 */
public interface OrderDetailsView extends View {
    void setStatus(OrderStatus status);

    void setCommerceTitle(String commerceName);

    void setReference(String reference);

    void setOrderType(String orderType);

    /**
     * The duration, the string resource of its unit, and whether the order is a delivery.
     */
    void setDeliveryTime(int duration, int unitResId, boolean isDelivery);

    void setPickupTime(String pickupTime);

    /**
     * The flag tells whether the order is a delivery.
     */
    void setDeliveryPrice(float deliveryPrice, String currency, boolean isDelivery);

    void hideOrderDetails();

    void showOrderDetails();

    void setCustomerName(String name);

    void setOrderDate(String date);

    void hidePaymentDetails();

    void showPaymentDetails();

    void setPaymentMethod(String paymentMethod);

    /**
     * Kliks spent are a long, matching the kliks counts on the promotions screen.
     */
    void setKliks(long kliks);

    void setTip(float tip, String currency);

    void setPrice(float price, String currency);

    void setTotalPaid(float total, String currency);

    /**
     * The currency code goes with the items so the view can format their prices.
     */
    void setBillList(List<OrderSummaryProductDTO> items, String currency);

    void hideRepeatButton();

    /**
     * Same arguments as the other order flow starts, used to repeat this order.
     */
    void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion);
}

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
     * Minimum and maximum in that order; the flag marks the range as an estimate.
     */
    void setDeliveryTime(int min, int max, boolean estimated);

    void setPickupTime(String pickupTime);

    /**
     * The free flag is passed as well as the price so the view need not infer it from the amount.
     */
    void setDeliveryPrice(float deliveryPrice, String deliveryPriceFormatted, boolean freeDelivery);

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

    void setTip(float tip, String tipFormatted);

    void setPrice(float price, String priceFormatted);

    void setTotalPaid(float total, String totalFormatted);

    /**
     * The locale string goes with the items so the view can format their prices.
     */
    void setBillList(List<OrderSummaryProductDTO> items, String locale);

    void hideRepeatButton();

    /**
     * Same arguments as the other order flow starts, used to repeat this order.
     */
    void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> firstOrderPromotion, List<PromotionDTO> promotions, List<PromotionDTO> gifts, List<PromotionDTO> rewards, PromotionDTO orderReward);
}

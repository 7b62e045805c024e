package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * Screen contract for reviewing the cart before choosing order type and payment.
 */
public interface CartDetailsView extends View {
    void showProductsScreen();

    void showChoosenProducts(List<CartProductDTO> products);

    void updateSubtotal(float subtotal);

    void showOrderType(String orderType);

    void setFirstOrderPromotion(PromotionDTO firstOrderPromotion);

    void setGiftPromotions(List<PromotionDTO> giftPromotions);

    void setOrderConfig(OrderConfigDTO coreConfig);

    void setOrder(OrderDTO order);

    void showTypeSelectionScreen(CommerceRequestDTO request, OrderConfigDTO orderConfig);

    /**
     * Minutes range as two ints, minimum first.
     */
    void showDeliveryDuration(int minTime, int maxTime);

    /**
     * Delivery price here is an int with a formatted string, not the float used on the checkout
     * screen.
     */
    void showDeliveryPrice(int price, String priceFormatted);

    void showMinimumPriceDialog(int minimumPrice, String formattedMinimumPrice);

    /**
     * The single orderReward is passed apart from the rewards list.
     */
    void showPaymentOptions(OrderDTO order, PaymentDTO payment, OrderConfigDTO coreConfig, List<PromotionDTO> gifts, List<PromotionDTO> rewards, List<PromotionDTO> firstOrderPromotion, List<PromotionDTO> promotions, PromotionDTO orderReward);

    void showDeliveryInfoScreen(OrderDTO order, PaymentDTO payment);

    /**
     * Status is a raw int here, while the order details screen takes an OrderStatus.
     */
    void showOrderConfirmationScreen(OrderDTO order, int status);
}

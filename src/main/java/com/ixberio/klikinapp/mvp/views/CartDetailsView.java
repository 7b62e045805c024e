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

    void setOrderConfig(OrderConfigDTO config);

    void setOrder(OrderDTO order);

    void showTypeSelectionScreen(CommerceRequestDTO request, OrderConfigDTO orderConfig);

    /**
     * The duration and the string resource of its unit.
     */
    void showDeliveryDuration(int duration, int unitResId);

    /**
     * Delivery price here is an int, not the float used on the checkout screen.
     */
    void showDeliveryPrice(int price, String currency);

    void showMinimumPriceDialog(int minimumPrice, String currency);

    /**
     * The single first-order promotion is passed apart from the lists.
     */
    void showPaymentOptions(OrderDTO order, PaymentDTO payment, OrderConfigDTO config, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion);

    void showDeliveryInfoScreen(OrderDTO order, PaymentDTO payment);

    /**
     * Status is a raw int here, while the order details screen takes an OrderStatus.
     */
    void showOrderConfirmationScreen(OrderDTO order, int status);
}

package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * Screen contract for the checkout step; the presenter drives all state changes through these
 * calls and the view holds no pricing logic of its own.
 */
public interface CartCheckoutView extends View {
    void showPaymentMethod(boolean show);

    void setOrderComments(String comments);

    void showPaymentMethodOptions(String[] paymentMethods, String enabledPaymentMethod);

    void setPaymentMethod(String paymentMethod);

    void showTipLayout(String tip);

    void hideTipLayout();

    /**
     * Price pairs carry the raw amount for comparisons and a preformatted string for display; the
     * two are expected to describe the same value.
     */
    void setDeliveryFees(float deliveryPrice, String formattedPrice);

    /**
     * Takes the same pair as setDeliveryFees so the view can show the waived amount alongside the
     * free label.
     */
    void showFreeDelivery(float deliveryPrice, String formattedPrice);

    void hideDeliveryFees();

    void updateTipPrice(float price, String formattedPrice);

    void updateSubtotal(float subtotal, String formattedSubtotal);

    void updateTotal(float total, String formattedTotal);

    /**
     * Forwards the whole checkout state to the next screen so it can start without reloading; the
     * kliks counts are plain longs, passed in this order.
     */
    void showPromotionsScreen(OrderDTO order, PaymentDTO payment, OrderConfigDTO coreConfig, PaymentConfigDTO paymentConfig, PointsConfigDTO pointsConfig, BalanceDTO balance, List<PromotionDTO> promotions, List<PromotionDTO> gifts, List<PromotionDTO> firstOrderPromotion, long kliks, long remainingKliks, long kliksPrice, long kliksUsed, long maxKliks, String kliksPriceFormatted);

    void enableDiscountCodes();

    void disableDiscountCodes();

    void showDiscountCodeVerificationProgress();

    void hideDiscountCodeVerificationProgress();

    void showDiscountCodeVerificationError(String message);

    void addDiscount(OrderDiscountDTO orderDiscount);

    void clearDiscountCode();

    void hideDiscount();

    /**
     * The minimum is an int, unlike the float totals above, and is paired with its display string.
     */
    void showMinimumPriceDialog(int minimumPrice, String formattedMinimumPrice);
}

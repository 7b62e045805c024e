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

    void showTipLayout(String currencySymbol);

    void hideTipLayout();

    /**
     * Amounts come with the currency code that formats them.
     */
    void setDeliveryFees(float deliveryPrice, String currency);

    /**
     * Shows the order amount from which delivery is free.
     */
    void showFreeDelivery(float minimumAmount, String currency);

    void hideDeliveryFees();

    void updateTipPrice(float price, String currency);

    void updateSubtotal(float subtotal, String currency);

    void updateTotal(float total, String currency);

    /**
     * Forwards the whole checkout state to the next screen so it can start without reloading.
     */
    void showPromotionsScreen(OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig, PaymentConfigDTO paymentConfig, PointsConfigDTO pointsConfig, BalanceDTO balance, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, long subtotal, long total, long tip, long finalDiscount, long discountAmount, String paymentMethod);

    void enableDiscountCodes();

    void disableDiscountCodes();

    void showDiscountCodeVerificationProgress();

    void hideDiscountCodeVerificationProgress();

    void showDiscountCodeVerificationError(String message);

    void addDiscount(OrderDiscountDTO orderDiscount);

    void clearDiscountCode();

    void hideDiscount();

    /**
     * The minimum is an int, unlike the float totals above.
     */
    void showMinimumPriceDialog(int minimumPrice, String currency);
}

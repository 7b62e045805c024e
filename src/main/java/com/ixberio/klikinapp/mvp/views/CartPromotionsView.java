/*
 * Declares what the promotions step of cart checkout asks of its screen. It covers showing the
 * kliks balance and their price, and listing or hiding the promotion, gift and reward groups. It
 * also updates the total and toggles the pay button. From there the screen moves on to the
 * contact, payment, confirmation or pickup-slot screens, or ends.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface CartPromotionsView extends View {
    void showMasterpassPaymentConfirmed();

    void showMasterpassPaymentCancelled();

    /**
     * Kliks here are long counts, unlike the int counts in PaymentOptionsView, so values passed
     * between the two screens need a conversion.
     */
    void showKliks(long kliks);

    void showChangeKliksLayout();

    void hideChangeKliksLayout();

    /**
     * Pairs the kliks amount with the currency code that formats it, as the other amount setters
     * do.
     */
    void updateKliksPrice(long price, String currency);

    void showRemainingKliks(long kliks);

    void showPromotions(List<PromotionDTO> promotions);

    void showGifts(List<PromotionDTO> promotions, OrderDTO order);

    void showRewards(List<PromotionDTO> rewards);

    void hidePromotions();

    void hideGifts();

    void hideRewards();

    void updateKliksUsed(long kliks);

    void updateTotal(float total, String currency);

    void enablePaymentMethod(String paymentMethod);

    void enablePayButton();

    /**
     * This method and showPaymentScreen take the same three objects in different orders, so
     * arguments must be matched by position with care.
     */
    void showPaymentContactScreen(OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig);

    void showPaymentScreen(PaymentDTO payment, OrderDTO order, OrderConfigDTO orderConfig);

    /**
     * Takes the id of the payment made, or "" for an order not paid in the app.
     */
    void showPaymentConfirmation(String paymentId, OrderDTO order, OrderConfigDTO orderConfig);

    void disablePayButton();

    void showMinimumPriceDialog(int minimumPrice, String currency);

    /**
     * The pickup slots come with a timezone string rather than a time zone object.
     */
    void showPickupDialog(OrderSlotsDTO orderSlots, String timezone);

    void end();
}

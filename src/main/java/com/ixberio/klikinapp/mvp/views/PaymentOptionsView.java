/*
 * Declares the payment options screen. It sets subtotal, kliks value, tip and total as floats with
 * their currency, toggles the share options and the kliks layout, and opens payment, a web view or
 * a confirmation.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PaymentDTO;

public interface PaymentOptionsView extends View {
    void showShareOptions();

    void hideShareOptions();

    void setToolbar();

    void setSubtotal(float subtotal, String currency);

    void setKliksValue(float kliksValue, String currency);

    void hideKliksLayout();

    /**
     * Available and selected kliks are int counts here, not the long used in CartPromotionsView.
     */
    void setTotalKliks(int availableKliks);

    void setSelectedKliks(int selectedKliks);

    void setTipValue(float tip, String currency);

    void setTotal(float total, String currency);

    void showTipLayout(String currencySymbol);

    void showPaymentScreen();

    void showWebView(PaymentDTO paymentDTO);

    /**
     * Takes the id of the confirmed payment.
     */
    void showPaymentConfirmation(String paymentId);

    void enablePayButton(boolean enable);
}

package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PaymentDTO;

/**
 * Contract for the payment options screen.
 */
public interface PaymentOptionsView extends View {
    void showShareOptions();

    void hideShareOptions();

    void setToolbar();

    void setSubtotal(float total, String totalFormatted);

    void setKliksValue(float kliksValue, String equivalent);

    void hideKliksLayout();

    /**
     * Kliks counts are ints here, while the cart screens use long.
     */
    void setTotalKliks(int availableKliks);

    void setSelectedKliks(int selectedKliks);

    void setTipValue(float tip, String tipFormatted);

    void setTotal(float total, String totalFormatted);

    void showTipLayout(String tipPercentage);

    void showPaymentScreen();

    void showWebView(PaymentDTO paymentDTO);

    /**
     * The confirmation is passed as a single String.
     */
    void showPaymentConfirmation(String paymentConfirmation);

    void enablePayButton(boolean enable);
}

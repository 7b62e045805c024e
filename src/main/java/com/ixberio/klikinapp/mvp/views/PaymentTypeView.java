package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PaymentDTO;

/**
 * Contract for the screen where the user chooses between typing the bill amount and scanning it.
 */
public interface PaymentTypeView extends View {

    void showPriceDialog();

    void showQrScreen(PaymentDTO payment);

    void setToolbar(String title, String date);

    void showPaymentOptionsScreen(PaymentDTO payment);
}

package com.ixberio.klikinapp.mvp.views;

/**
 * Contract for the hosted payment page screen.
 */
public interface PaymentWebViewView extends View {

    void loadCustomTab();

    void hideWebView();

    void showPaymentConfirmation(String paymentId);
}

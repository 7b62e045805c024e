package com.ixberio.klikinapp.mvp.views;

/**
 * Contract for the payment success screen: the kliks earned and the texts for the kind of order.
 */
public interface PaymentSuccessView extends View {

    void showKliks(int kliks);

    void hideKliks();

    void showDeliveryDuration(int formatResId, int duration, int unitResId);

    void setTitle(int res);

    void setNotPaidMessage();
}

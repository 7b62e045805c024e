package com.ixberio.klikinapp.mvp.views;

/**
 * Contract for the payment success screen: the kliks earned and the texts for the kind of order.
 */
public interface PaymentSuccessView extends View {

    void showKliks(int kliks);

    void hideKliks();

    void showDeliveryDuration(int format, int duration, int idUnits);

    void setTitle(int res);

    void setNotPaidMessage();
}

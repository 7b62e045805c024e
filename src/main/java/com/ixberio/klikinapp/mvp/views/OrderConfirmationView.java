package com.ixberio.klikinapp.mvp.views;

import android.support.annotation.StringRes;

/**
 * Screen contract of the confirmation shown once an order is placed (on site) or paid.
 */
public interface OrderConfirmationView extends View {
    void setToolbar(String brand, String commerceAddress);

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setMessage(String message);

    void hideMessage();

    void hideKliks();

    void setKliks(int kliks);

    void endProcess();

    void showDeliveryDuration(int duration, @StringRes int timeUnitRes);
}

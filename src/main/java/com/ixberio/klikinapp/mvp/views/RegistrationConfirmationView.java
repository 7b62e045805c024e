package com.ixberio.klikinapp.mvp.views;

/**
 * The profile screen that completes a sign-up.
 */
public interface RegistrationConfirmationView extends View {

    void showHomeScreen();

    void showCreateCustomerError();

    void updateDate(String date);
}

package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CustomerDTO;

/**
 * Contract for the customer's account screen: the profile fields (each shown or hidden), the
 * "complete your data" hints, the email preference, editing and removing the account.
 */
public interface MyAccountView extends View {

    void showName(String name);

    void hideName();

    void showEmail(String email);

    void showBirthDate(String birthDate);

    void hideBirthDate();

    void showPhone(String phone);

    void hidePhone();

    void showGender(String gender);

    void hideGender();

    /**
     * @param message the data still missing from the profile, e.g. "phone, birth date"
     */
    void showCompleteYourDataMessages(String message);

    void hideCompleteYourDataMessages();

    void showEditProfileScreen(CustomerDTO customerDTO);

    /**
     * The session has ended: the splash (and through it the login) opens again.
     */
    void showLoginScreen();

    /**
     * @param preference one of EmailPreferences.ALL_EMAILS, ONLY_TRANSACTIONS, NO_EMAILS
     */
    void displayCurrentPreference(String preference);
}

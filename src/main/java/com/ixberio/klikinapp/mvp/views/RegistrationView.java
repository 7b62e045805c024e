package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

/**
 * The sign-up screen: consent layout, field errors and the screens sign-up goes on to.
 */
public interface RegistrationView extends View {

    void setDoubleLopd(String lopdId, String franchiseName);

    void setSingleLopd();

    void showTermsErrorMessage();

    void showEmailError();

    void showPasswordError();

    void showMatchPasswordsError();

    void hideEmailError();

    void hidePasswordError();

    void hideRepeatPasswordError();

    void showFavouriteCommerceScreen();

    void showConfirmationAccountScreen(CommerceDTO commerce);
}

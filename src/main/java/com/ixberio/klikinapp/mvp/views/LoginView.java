package com.ixberio.klikinapp.mvp.views;

import android.text.Spanned;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

/**
 * The login screen: field errors, the data-protection dialogs and the screens sign-in goes on to.
 */
public interface LoginView extends View {

    void showEmailError();

    void showPasswordError();

    void hideEmailError();

    void hidePasswordError();

    void showHomeScreen();

    void showReminderScreen();

    void showRegistrationScreen();

    void showConditionsDialog(Spanned disclaimer);

    void showLopdDialog(String dataProtectionLinkEN, String dataProtectionLinkES);

    void showConfirmationAccountScreen(String email, CommerceDTO commerce);

    void showFavouriteCommerceScreen(String email);
}

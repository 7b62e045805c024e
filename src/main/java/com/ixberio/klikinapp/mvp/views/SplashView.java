package com.ixberio.klikinapp.mvp.views;

/**
 * The splash screen: opens login, or the home of one commerce or of several.
 */
public interface SplashView extends View {

    void showLoginScreen();

    void showHomeScreen();

    void showSingleHomeScreen(String commerceId);
}

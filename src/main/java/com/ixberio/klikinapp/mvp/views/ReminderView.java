package com.ixberio.klikinapp.mvp.views;

/**
 * The password reminder screen.
 */
public interface ReminderView extends View {

    void showEmailError();

    void hideEmailError();

    void showReminderSent();
}

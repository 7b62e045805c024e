package com.ixberio.klikinapp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the sign-in screens: the dialog on screen, and the tutorial already seen.
 */
public final class SignInScreens {

    private SignInScreens() {
    }

    /** The tutorial opens once before the first login; tests that start past it mark it seen. */
    public static void markTutorialSeen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("TUTORIAL_PREFERENCES", Context.MODE_PRIVATE)
                .edit().putBoolean("tutorial.shown", true).commit();
    }

    /**
     * Clicks a view between idle main loopers: ButterKnife's click debouncing re-enables clicks
     * through a message on the main looper.
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The Facebook login button binds Google's advertising-id service when attached; with no Play
     * services on the host the binding is refused, as on a device without them.
     */
    public static void refuseAdvertisingIdService() {
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    /** The dialog on screen, the progress dialog (a bare ProgressBar) aside. */
    public static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && !(((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0) instanceof ProgressBar)
                ? (AlertDialog) dialog : null;
    }

    /** The text of the dialog on screen, from the given view id (android.R.id.message for plain ones). */
    public static String dialogText(int id) {
        AlertDialog dialog = latestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(id)).getText().toString();
    }

    public static void clickPositive() {
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

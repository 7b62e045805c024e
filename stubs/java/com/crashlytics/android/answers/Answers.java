/*
 * Stand-in for Crashlytics Answers (an analytics service that is not served here): the app's
 * calls reach it and the events are written to the log, nothing is sent.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logSignUp(SignUpEvent event) {
        Log.d("Answers", "signUp " + event.attributes);
    }

    public void logPurchase(PurchaseEvent event) {
        Log.d("Answers", "purchase " + event.attributes);
    }

    public void logStartCheckout(StartCheckoutEvent event) {
        Log.d("Answers", "startCheckout " + event.attributes);
    }
}

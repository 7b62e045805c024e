package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.mvp.views.View;

import rx.Subscription;

/**
 * Presenter with empty lifecycle callbacks; the running request in mSubscription is cancelled
 * when the screen pauses.
 */
public abstract class BasePresenter implements Presenter {

    protected Subscription mSubscription;

    @Override
    public abstract void attachView(View view);

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }
}

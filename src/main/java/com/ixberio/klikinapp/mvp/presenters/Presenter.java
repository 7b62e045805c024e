package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.mvp.views.View;

/**
 * Lifecycle that screens forward to their presenter.
 */
public interface Presenter {

    void attachView(View view);

    void onCreate();

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onDestroy();
}

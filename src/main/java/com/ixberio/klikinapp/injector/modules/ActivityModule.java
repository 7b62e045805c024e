/*
 * Binds the activity given at construction as a Context, so objects built for one screen can reach
 * that activity.
 */
package com.ixberio.klikinapp.injector.modules;

import android.content.Context;

import com.ixberio.klikinapp.injector.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity a screen's graph is built for.
 */
@Module
public class ActivityModule {

    private final android.app.Activity mActivity;

    public ActivityModule(android.app.Activity activity) {
        mActivity = activity;
    }

    @Provides
    @Activity
    Context provideActivityContext() {
        return mActivity;
    }
}

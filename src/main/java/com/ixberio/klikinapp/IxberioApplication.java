/*
 * Prepares process-wide state when the app starts: stores the application as a static context,
 * configures and starts the Facebook SDK, then builds the dependency graph around an AppModule
 * given this application.
 */
package com.ixberio.klikinapp;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.ixberio.klikinapp.injector.components.AppComponent;
import com.ixberio.klikinapp.injector.components.DaggerAppComponent;
import com.ixberio.klikinapp.injector.modules.AppModule;

/**
 * Keeps the application context for IxberioSession and builds the application graph.
 */
public class IxberioApplication extends Application {

    private static Context sContext;

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate runs, getContext() returns null.
        sContext = this;
        // The id and auto-logging are set before sdkInitialize so the SDK starts with them.
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.sdkInitialize(this);
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public static Context getContext() {
        return sContext;
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}

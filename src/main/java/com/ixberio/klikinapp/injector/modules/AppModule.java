/*
 * Supplies two app-wide bindings taken from the application object: the unqualified Context and a
 * private preferences file.
 */
package com.ixberio.klikinapp.injector.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixberio.klikinapp.IxberioApplication;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application context and the preferences file that IxberioSession opens too.
 */
@Module
public class AppModule {

    private final IxberioApplication mApplication;

    public AppModule(IxberioApplication application) {
        mApplication = application;
    }

    @Provides
    Context provideContext() {
        return mApplication;
    }

    @Provides
    SharedPreferences provideSharedPreferences() {
        // Android returns the same SharedPreferences object for the same name within the process.
        // Changing this name would make the binding point at a different, empty file.
        return mApplication.getSharedPreferences("IXBERIO_PREFERENCES", Context.MODE_PRIVATE);
    }
}

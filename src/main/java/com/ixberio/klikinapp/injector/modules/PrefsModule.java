/*
 * Builds a CredentialsPreference over the SharedPreferences that the graph provides.
 */
package com.ixberio.klikinapp.injector.modules;

import android.content.SharedPreferences;

import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the stored credentials.
 */
@Module
public class PrefsModule {

    /**
     * Unscoped, so each injection point gets a new wrapper.
     */
    @Provides
    CredentialsPreference provideCredentials(SharedPreferences prefs) {
        return new CredentialsPreference(prefs);
    }
}

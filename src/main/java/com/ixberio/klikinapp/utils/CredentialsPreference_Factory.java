/*
 * Dagger Factory for CredentialsPreference: each get() builds a new instance around whatever
 * SharedPreferences the provider returns at that moment, and create() wraps a provider into this
 * factory.
 */
package com.ixberio.klikinapp.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsPreference_Factory implements Factory<CredentialsPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CredentialsPreference_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CredentialsPreference get() {
    return new CredentialsPreference(preferencesProvider.get());
  }

  public static CredentialsPreference_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new CredentialsPreference_Factory(preferencesProvider);
  }
}

/*
 * Supplies a CredentialsPreference to the Dagger graph. Each get() asks the injected
 * SharedPreferences provider for a value and passes it to PrefsModule.provideCredentials. The
 * static proxy makes the same module call for callers that already hold the preferences, with no
 * Provider involved.
 */
package com.ixberio.klikinapp.injector.modules;

import android.content.SharedPreferences;

import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideCredentialsFactory
        implements Factory<CredentialsPreference> {
  private final PrefsModule module;

  private final Provider<SharedPreferences> prefsProvider;

  public PrefsModule_ProvideCredentialsFactory(
      PrefsModule module, Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CredentialsPreference get() {
    // Fails fast with a NullPointerException if the module method returns null, because the
    // binding is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideCredentials(prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideCredentialsFactory create(
      PrefsModule module, Provider<SharedPreferences> prefsProvider) {
    return new PrefsModule_ProvideCredentialsFactory(module, prefsProvider);
  }

  public static CredentialsPreference proxyProvideCredentials(
      PrefsModule instance, SharedPreferences prefs) {
    return Preconditions.checkNotNull(
        instance.provideCredentials(prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

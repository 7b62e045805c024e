/*
 * Wraps one AppModule and asks it for the preferences on every get() call; this factory caches
 * nothing.
 */
package com.ixberio.klikinapp.injector.modules;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * GENERATED in Dagger 2.11's form: the SharedPreferences binding of AppModule.
 */
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // Each call goes through getSharedPreferences. A null result throws NullPointerException with
    // this message instead of reaching the injected object.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideSharedPreferencesFactory create(AppModule module) {
    return new AppModule_ProvideSharedPreferencesFactory(module);
  }
}

/*
 * Builds the application-level graph: a Builder takes one AppModule, build() refuses to go on
 * without it, and the private constructor turns that module into two providers once. The accessor
 * methods then hand out Context and SharedPreferences, each by calling its provider's get().
 */
package com.ixberio.klikinapp.injector.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixberio.klikinapp.injector.modules.AppModule;
import com.ixberio.klikinapp.injector.modules.AppModule_ProvideContextFactory;
import com.ixberio.klikinapp.injector.modules.AppModule_ProvideSharedPreferencesFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: the application graph.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    // Both factories get the same builder.appModule, so Context and SharedPreferences come from
    // one module instance.
    this.provideSharedPreferencesProvider =
        AppModule_ProvideSharedPreferencesFactory.create(builder.appModule);
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // AppModule has no default here, so calling build() without appModule(...) throws
      // IllegalStateException.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null argument throws NullPointerException right away, so build's check only catches a
      // module that was never set.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}

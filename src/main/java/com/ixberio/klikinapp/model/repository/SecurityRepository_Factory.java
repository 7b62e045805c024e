/*
 * Supplies SecurityRepository to Dagger. get() takes an ApiClient from the provider when it is
 * called and passes it to the @Inject constructor, so whether clients are shared depends on how
 * that provider is scoped.
 */
package com.ixberio.klikinapp.model.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new SecurityRepository on every get().
 */
public final class SecurityRepository_Factory implements Factory<SecurityRepository> {
  private final Provider<ApiClient> apiClientProvider;

  public SecurityRepository_Factory(
      Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public SecurityRepository get() {
    return new SecurityRepository(apiClientProvider.get());
  }

  public static SecurityRepository_Factory create(
      Provider<ApiClient> apiClientProvider) {
    return new SecurityRepository_Factory(apiClientProvider);
  }
}

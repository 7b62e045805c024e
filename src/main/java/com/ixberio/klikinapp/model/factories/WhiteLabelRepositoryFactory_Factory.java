/*
 * Dagger provider of WhiteLabelRepositoryFactory: get() asks apiClientProvider for an ApiClient
 * and builds a new factory around it, so whether the ApiClient is shared depends on that
 * provider's scope.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.repository.ApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new WhiteLabelRepositoryFactory on every get().
 */
public final class WhiteLabelRepositoryFactory_Factory implements Factory<WhiteLabelRepositoryFactory> {
  private final Provider<ApiClient> apiClientProvider;

  public WhiteLabelRepositoryFactory_Factory(
      Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public WhiteLabelRepositoryFactory get() {
    // The ApiClient provider is called on every get(), and nothing is cached here.
    return new WhiteLabelRepositoryFactory(apiClientProvider.get());
  }

  /**
   * Wraps the provider without calling it, so the ApiClient is requested only when get() runs.
   */
  public static WhiteLabelRepositoryFactory_Factory create(
      Provider<ApiClient> apiClientProvider) {
    return new WhiteLabelRepositoryFactory_Factory(apiClientProvider);
  }
}

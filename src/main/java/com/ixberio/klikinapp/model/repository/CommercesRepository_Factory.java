/*
 * Supplies CommercesRepository instances to dependency injection: create() wraps a Provider of
 * ApiClient, and each get() builds the repository around the ApiClient that provider then returns.
 */
package com.ixberio.klikinapp.model.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new CommercesRepository on every get().
 */
public final class CommercesRepository_Factory implements Factory<CommercesRepository> {
  /**
   * Read only inside get(), so no ApiClient is requested when the factory is built.
   */
  private final Provider<ApiClient> apiClientProvider;

  public CommercesRepository_Factory(
      Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CommercesRepository get() {
    return new CommercesRepository(apiClientProvider.get());
  }

  public static CommercesRepository_Factory create(
      Provider<ApiClient> apiClientProvider) {
    return new CommercesRepository_Factory(apiClientProvider);
  }
}

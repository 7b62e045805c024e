/*
 * Dagger provider of CustomersRepository: every get() asks apiClientProvider for an ApiClient and
 * builds a new repository from it, so nothing is cached here.
 */
package com.ixberio.klikinapp.model.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new CustomersRepository on every get().
 */
public final class CustomersRepository_Factory implements Factory<CustomersRepository> {
  private final Provider<ApiClient> apiClientProvider;

  public CustomersRepository_Factory(
      Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CustomersRepository get() {
    return new CustomersRepository(apiClientProvider.get());
  }

  /**
   * Stores the provider without calling it, so the ApiClient is fetched only inside get().
   */
  public static CustomersRepository_Factory create(
      Provider<ApiClient> apiClientProvider) {
    return new CustomersRepository_Factory(apiClientProvider);
  }
}

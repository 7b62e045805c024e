/*
 * Supplies PaymentsRepository to Dagger. get() takes an ApiClient from the provider at the moment
 * of the call and passes it to the @Inject constructor, so any sharing of clients depends on how
 * that provider is scoped.
 */
package com.ixberio.klikinapp.model.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new PaymentsRepository on every get().
 */
public final class PaymentsRepository_Factory implements Factory<PaymentsRepository> {
  private final Provider<ApiClient> apiClientProvider;

  public PaymentsRepository_Factory(
      Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PaymentsRepository get() {
    return new PaymentsRepository(apiClientProvider.get());
  }

  public static PaymentsRepository_Factory create(
      Provider<ApiClient> apiClientProvider) {
    return new PaymentsRepository_Factory(apiClientProvider);
  }
}

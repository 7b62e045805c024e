/*
 * Supplies OrdersRepository to Dagger. get() pulls an ApiClient from the provider at the moment of
 * the call and hands it to the @Inject constructor, so whether repositories share a client depends
 * on how that provider is scoped.
 */
package com.ixberio.klikinapp.model.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new OrdersRepository on every get().
 */
public final class OrdersRepository_Factory implements Factory<OrdersRepository> {
  private final Provider<ApiClient> apiClientProvider;

  public OrdersRepository_Factory(
      Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public OrdersRepository get() {
    return new OrdersRepository(apiClientProvider.get());
  }

  public static OrdersRepository_Factory create(
      Provider<ApiClient> apiClientProvider) {
    return new OrdersRepository_Factory(apiClientProvider);
  }
}

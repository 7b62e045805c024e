/*
 * Supplies GetOrderConfigUsecase objects; each one receives the OrdersRepository that the stored
 * provider returns at the moment get() is called.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetOrderConfigUsecase on every get().
 */
public final class GetOrderConfigUsecase_Factory implements Factory<GetOrderConfigUsecase> {
  private final Provider<OrdersRepository> repositoryProvider;

  public GetOrderConfigUsecase_Factory(
      Provider<OrdersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOrderConfigUsecase get() {
    // Nothing is cached, so two get() calls yield two distinct use cases; whether they share a
    // repository depends on what the provider returns.
    return new GetOrderConfigUsecase(repositoryProvider.get());
  }

  public static GetOrderConfigUsecase_Factory create(
      Provider<OrdersRepository> repositoryProvider) {
    return new GetOrderConfigUsecase_Factory(repositoryProvider);
  }
}

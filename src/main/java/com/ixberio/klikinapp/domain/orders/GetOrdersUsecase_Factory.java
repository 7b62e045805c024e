/*
 * Supplies GetOrdersUsecase objects, each wrapping the OrdersRepository the held provider yields
 * when get() runs.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetOrdersUsecase on every get().
 */
public final class GetOrdersUsecase_Factory implements Factory<GetOrdersUsecase> {
  private final Provider<OrdersRepository> repositoryProvider;

  public GetOrdersUsecase_Factory(
      Provider<OrdersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Calls the provider once per invocation and returns a fresh use case; no instance is kept
   * between calls.
   */
  @Override
  public GetOrdersUsecase get() {
    return new GetOrdersUsecase(repositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static GetOrdersUsecase_Factory create(
      Provider<OrdersRepository> repositoryProvider) {
    return new GetOrdersUsecase_Factory(repositoryProvider);
  }
}

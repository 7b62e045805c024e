/*
 * Supplies GetOrderByIdUsecase objects, each built around the OrdersRepository that the held
 * provider yields when get() runs.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetOrderByIdUsecase on every get().
 */
public final class GetOrderByIdUsecase_Factory implements Factory<GetOrderByIdUsecase> {
  /**
   * Read only inside get(), so the repository is resolved per call, not when the factory is made.
   */
  private final Provider<OrdersRepository> repositoryProvider;

  public GetOrderByIdUsecase_Factory(
      Provider<OrdersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOrderByIdUsecase get() {
    return new GetOrderByIdUsecase(repositoryProvider.get());
  }

  /**
   * Static shortcut with the same effect as the constructor.
   */
  public static GetOrderByIdUsecase_Factory create(
      Provider<OrdersRepository> repositoryProvider) {
    return new GetOrderByIdUsecase_Factory(repositoryProvider);
  }
}

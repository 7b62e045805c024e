/*
 * Supplies GetOrderSlotsUsecase objects, pairing each with the OrdersRepository the stored
 * provider yields at get() time.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetOrderSlotsUsecase on every get().
 */
public final class GetOrderSlotsUsecase_Factory implements Factory<GetOrderSlotsUsecase> {
  /**
   * The factory's only state; the constructor just stores it, and it is first asked for a
   * repository in get().
   */
  private final Provider<OrdersRepository> repositoryProvider;

  public GetOrderSlotsUsecase_Factory(
      Provider<OrdersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOrderSlotsUsecase get() {
    return new GetOrderSlotsUsecase(repositoryProvider.get());
  }

  /**
   * Static alternative to the constructor; it adds nothing else.
   */
  public static GetOrderSlotsUsecase_Factory create(
      Provider<OrdersRepository> repositoryProvider) {
    return new GetOrderSlotsUsecase_Factory(repositoryProvider);
  }
}

/*
 * Supplies GetProductsByCategoryUsecase objects, pairing each with the OrdersRepository the held
 * provider yields during get().
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetProductsByCategoryUsecase on every get().
 */
public final class GetProductsByCategoryUsecase_Factory implements Factory<GetProductsByCategoryUsecase> {
  private final Provider<OrdersRepository> repositoryProvider;

  public GetProductsByCategoryUsecase_Factory(
      Provider<OrdersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProductsByCategoryUsecase get() {
    // Each call returns a new use case; its repository may still be shared with earlier ones if
    // the provider hands back the same object.
    return new GetProductsByCategoryUsecase(repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static GetProductsByCategoryUsecase_Factory create(
      Provider<OrdersRepository> repositoryProvider) {
    return new GetProductsByCategoryUsecase_Factory(repositoryProvider);
  }
}

/*
 * Supplies GetProductCategoriesUsecase objects; each gets the OrdersRepository that the stored
 * provider returns at the moment get() is called.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetProductCategoriesUsecase on every get().
 */
public final class GetProductCategoriesUsecase_Factory implements Factory<GetProductCategoriesUsecase> {
  /**
   * Held as a provider, not a repository, so the lookup waits until a use case is actually built.
   */
  private final Provider<OrdersRepository> repositoryProvider;

  public GetProductCategoriesUsecase_Factory(
      Provider<OrdersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProductCategoriesUsecase get() {
    return new GetProductCategoriesUsecase(repositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static GetProductCategoriesUsecase_Factory create(
      Provider<OrdersRepository> repositoryProvider) {
    return new GetProductCategoriesUsecase_Factory(repositoryProvider);
  }
}

/*
 * Supplies CreateOrderUsecase to the dependency graph from a single OrdersRepository provider.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new CreateOrderUsecase on every get().
 */
public final class CreateOrderUsecase_Factory implements Factory<CreateOrderUsecase> {
  private final Provider<OrdersRepository> repositoryProvider;

  public CreateOrderUsecase_Factory(
      Provider<OrdersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateOrderUsecase get() {
    // Resolves the repository per call and returns a new use case; nothing is cached here.
    return new CreateOrderUsecase(repositoryProvider.get());
  }

  public static CreateOrderUsecase_Factory create(
      Provider<OrdersRepository> repositoryProvider) {
    // Static equivalent of the constructor; a null provider is accepted and fails only when get()
    // runs.
    return new CreateOrderUsecase_Factory(repositoryProvider);
  }
}

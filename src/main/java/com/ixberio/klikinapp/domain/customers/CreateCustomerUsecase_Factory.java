/*
 * Makes CreateCustomerUsecase available to the dependency graph, constructing it around a
 * CustomersRepository drawn from a provider.
 */
package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.repository.CustomersRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new CreateCustomerUsecase on every get().
 */
public final class CreateCustomerUsecase_Factory implements Factory<CreateCustomerUsecase> {
  /**
   * Final and assigned once; the factory holds no other state.
   */
  private final Provider<CustomersRepository> repositoryProvider;

  public CreateCustomerUsecase_Factory(
      Provider<CustomersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateCustomerUsecase get() {
    // Asks the provider on every call, so the use case gets whatever repository instance the
    // binding yields then.
    return new CreateCustomerUsecase(repositoryProvider.get());
  }

  public static CreateCustomerUsecase_Factory create(
      Provider<CustomersRepository> repositoryProvider) {
    return new CreateCustomerUsecase_Factory(repositoryProvider);
  }
}

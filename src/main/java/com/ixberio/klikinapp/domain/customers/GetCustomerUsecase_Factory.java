/*
 * Builds GetCustomerUsecase objects for the dependency graph from a stored CustomersRepository
 * provider.
 */
package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.repository.CustomersRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetCustomerUsecase on every get().
 */
public final class GetCustomerUsecase_Factory implements Factory<GetCustomerUsecase> {
  /**
   * Stored unchanged; the constructor does not call it, so no repository is requested before
   * get().
   */
  private final Provider<CustomersRepository> repositoryProvider;

  public GetCustomerUsecase_Factory(
      Provider<CustomersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCustomerUsecase get() {
    // Returns a distinct use case each time; sharing of the repository is up to the provider.
    return new GetCustomerUsecase(repositoryProvider.get());
  }

  public static GetCustomerUsecase_Factory create(
      Provider<CustomersRepository> repositoryProvider) {
    return new GetCustomerUsecase_Factory(repositoryProvider);
  }
}

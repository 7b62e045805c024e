/*
 * Supplies EditCustomerUsecase to the dependency graph, built around a CustomersRepository
 * obtained from the held provider.
 */
package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.repository.CustomersRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new EditCustomerUsecase on every get().
 */
public final class EditCustomerUsecase_Factory implements Factory<EditCustomerUsecase> {
  private final Provider<CustomersRepository> repositoryProvider;

  public EditCustomerUsecase_Factory(
      Provider<CustomersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditCustomerUsecase get() {
    // One provider lookup and one new use case per call; nothing is cached between calls.
    return new EditCustomerUsecase(repositoryProvider.get());
  }

  public static EditCustomerUsecase_Factory create(
      Provider<CustomersRepository> repositoryProvider) {
    // Static factory, equivalent to the public constructor.
    return new EditCustomerUsecase_Factory(repositoryProvider);
  }
}

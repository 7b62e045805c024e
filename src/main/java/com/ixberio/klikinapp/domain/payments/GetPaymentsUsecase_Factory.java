/*
 * Supplies GetPaymentsUsecase objects, each wrapping the PaymentsRepository the held provider
 * yields when get() is called.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetPaymentsUsecase on every get().
 */
public final class GetPaymentsUsecase_Factory implements Factory<GetPaymentsUsecase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  public GetPaymentsUsecase_Factory(
      Provider<PaymentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns a new instance per call; repeated calls share a repository only if the provider
   * returns the same object.
   */
  @Override
  public GetPaymentsUsecase get() {
    return new GetPaymentsUsecase(repositoryProvider.get());
  }

  /**
   * Static form of the constructor.
   */
  public static GetPaymentsUsecase_Factory create(
      Provider<PaymentsRepository> repositoryProvider) {
    return new GetPaymentsUsecase_Factory(repositoryProvider);
  }
}

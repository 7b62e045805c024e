/*
 * Supplies GetPaymentUsecase objects, pairing each with the PaymentsRepository the stored provider
 * returns during get().
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetPaymentUsecase on every get().
 */
public final class GetPaymentUsecase_Factory implements Factory<GetPaymentUsecase> {
  /**
   * Not asked for a repository until get() runs, so building the factory does not resolve the
   * repository.
   */
  private final Provider<PaymentsRepository> repositoryProvider;

  public GetPaymentUsecase_Factory(
      Provider<PaymentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPaymentUsecase get() {
    return new GetPaymentUsecase(repositoryProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static GetPaymentUsecase_Factory create(
      Provider<PaymentsRepository> repositoryProvider) {
    return new GetPaymentUsecase_Factory(repositoryProvider);
  }
}

/*
 * Supplies GetPaymentConfigUsecase objects; each receives the PaymentsRepository that the held
 * provider yields at get() time.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetPaymentConfigUsecase on every get().
 */
public final class GetPaymentConfigUsecase_Factory implements Factory<GetPaymentConfigUsecase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  public GetPaymentConfigUsecase_Factory(
      Provider<PaymentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Fetches from the provider first, then passes that repository straight to the use case
   * constructor; nothing is cached here.
   */
  @Override
  public GetPaymentConfigUsecase get() {
    return new GetPaymentConfigUsecase(repositoryProvider.get());
  }

  /**
   * Static route to the same constructor.
   */
  public static GetPaymentConfigUsecase_Factory create(
      Provider<PaymentsRepository> repositoryProvider) {
    return new GetPaymentConfigUsecase_Factory(repositoryProvider);
  }
}

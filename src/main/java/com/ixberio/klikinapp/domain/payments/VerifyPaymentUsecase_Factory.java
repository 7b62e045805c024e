/*
 * Supplies VerifyPaymentUsecase objects; each receives the PaymentsRepository that the stored
 * provider returns at the moment get() runs.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new VerifyPaymentUsecase on every get().
 */
public final class VerifyPaymentUsecase_Factory implements Factory<VerifyPaymentUsecase> {
  /**
   * Final and set once in the constructor; every get() reads it again rather than keeping a
   * repository of its own.
   */
  private final Provider<PaymentsRepository> repositoryProvider;

  public VerifyPaymentUsecase_Factory(
      Provider<PaymentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyPaymentUsecase get() {
    return new VerifyPaymentUsecase(repositoryProvider.get());
  }

  /**
   * Same as calling the constructor.
   */
  public static VerifyPaymentUsecase_Factory create(
      Provider<PaymentsRepository> repositoryProvider) {
    return new VerifyPaymentUsecase_Factory(repositoryProvider);
  }
}

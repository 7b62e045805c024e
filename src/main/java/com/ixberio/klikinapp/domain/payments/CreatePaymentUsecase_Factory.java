/*
 * Supplies CreatePaymentUsecase objects, each built around the PaymentsRepository that the stored
 * provider returns when get() runs.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new CreatePaymentUsecase on every get().
 */
public final class CreatePaymentUsecase_Factory implements Factory<CreatePaymentUsecase> {
  /**
   * The factory's sole state; set once by the constructor and read on every get().
   */
  private final Provider<PaymentsRepository> repositoryProvider;

  public CreatePaymentUsecase_Factory(
      Provider<PaymentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreatePaymentUsecase get() {
    return new CreatePaymentUsecase(repositoryProvider.get());
  }

  /**
   * Builds the factory; the result behaves exactly like one made with new.
   */
  public static CreatePaymentUsecase_Factory create(
      Provider<PaymentsRepository> repositoryProvider) {
    return new CreatePaymentUsecase_Factory(repositoryProvider);
  }
}

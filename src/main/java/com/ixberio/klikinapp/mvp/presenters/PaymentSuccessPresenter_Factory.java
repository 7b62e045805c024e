/*
 * Implements dagger's Factory for PaymentSuccessPresenter: each get asks the balance use case
 * provider for a value and builds a new presenter with it, and create is a static shortcut for the
 * constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentSuccessPresenter_Factory implements Factory<PaymentSuccessPresenter> {
  private final Provider<GetBalanceUseCase> getBalanceUseCaseProvider;

  public PaymentSuccessPresenter_Factory(Provider<GetBalanceUseCase> getBalanceUseCaseProvider) {
    this.getBalanceUseCaseProvider = getBalanceUseCaseProvider;
  }

  @Override
  public PaymentSuccessPresenter get() {
    return new PaymentSuccessPresenter(getBalanceUseCaseProvider.get());
  }

  public static PaymentSuccessPresenter_Factory create(
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider) {
    return new PaymentSuccessPresenter_Factory(getBalanceUseCaseProvider);
  }
}

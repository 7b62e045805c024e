/*
 * Dagger Factory for PaymentWebViewPresenter. Each get() builds a new presenter with a
 * VerifyPaymentUsecase taken from the provider at that moment, and the factory keeps no presenter
 * between calls.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.payments.VerifyPaymentUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentWebViewPresenter_Factory implements Factory<PaymentWebViewPresenter> {
  private final Provider<VerifyPaymentUsecase> verifyPaymentUsecaseProvider;

  public PaymentWebViewPresenter_Factory(
      Provider<VerifyPaymentUsecase> verifyPaymentUsecaseProvider) {
    this.verifyPaymentUsecaseProvider = verifyPaymentUsecaseProvider;
  }

  @Override
  public PaymentWebViewPresenter get() {
    return new PaymentWebViewPresenter(verifyPaymentUsecaseProvider.get());
  }

  /**
   * Static helper that does the same as calling the constructor.
   */
  public static PaymentWebViewPresenter_Factory create(
      Provider<VerifyPaymentUsecase> verifyPaymentUsecaseProvider) {
    return new PaymentWebViewPresenter_Factory(verifyPaymentUsecaseProvider);
  }
}

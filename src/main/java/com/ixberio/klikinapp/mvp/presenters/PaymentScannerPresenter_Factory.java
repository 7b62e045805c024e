/*
 * Implements dagger's Factory for PaymentScannerPresenter: each get asks the commerce use case
 * provider for a value and builds a new presenter with it, and create is a static shortcut for the
 * constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentScannerPresenter_Factory implements Factory<PaymentScannerPresenter> {
  private final Provider<GetCommerceUsecase> getCommerceUsecaseProvider;

  public PaymentScannerPresenter_Factory(Provider<GetCommerceUsecase> getCommerceUsecaseProvider) {
    this.getCommerceUsecaseProvider = getCommerceUsecaseProvider;
  }

  @Override
  public PaymentScannerPresenter get() {
    return new PaymentScannerPresenter(getCommerceUsecaseProvider.get());
  }

  public static PaymentScannerPresenter_Factory create(
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider) {
    return new PaymentScannerPresenter_Factory(getCommerceUsecaseProvider);
  }
}

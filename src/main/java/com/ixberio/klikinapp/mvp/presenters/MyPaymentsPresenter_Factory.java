/*
 * Supplies MyPaymentsPresenter objects. On every get() call it requests a GetPaymentsUsecase from
 * its provider and passes it to a new presenter; the static create method simply wraps the
 * constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.payments.GetPaymentsUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPaymentsPresenter_Factory implements Factory<MyPaymentsPresenter> {
  private final Provider<GetPaymentsUsecase> getPaymentsUsecaseProvider;

  public MyPaymentsPresenter_Factory(Provider<GetPaymentsUsecase> getPaymentsUsecaseProvider) {
    this.getPaymentsUsecaseProvider = getPaymentsUsecaseProvider;
  }

  @Override
  public MyPaymentsPresenter get() {
    return new MyPaymentsPresenter(getPaymentsUsecaseProvider.get());
  }

  public static MyPaymentsPresenter_Factory create(
      Provider<GetPaymentsUsecase> getPaymentsUsecaseProvider) {
    return new MyPaymentsPresenter_Factory(getPaymentsUsecaseProvider);
  }
}

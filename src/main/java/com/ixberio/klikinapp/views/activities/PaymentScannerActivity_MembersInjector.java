/*
 * Hands PaymentScannerActivity its presenter: the injector keeps a Provider and copies one value
 * from it into mPresenter whenever injectMembers runs, and injectMPresenter does the same
 * assignment for a presenter supplied directly.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PaymentScannerPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of PaymentScannerActivity.
 */
public final class PaymentScannerActivity_MembersInjector implements MembersInjector<PaymentScannerActivity> {
  private final Provider<PaymentScannerPresenter> presenterProvider;

  public PaymentScannerActivity_MembersInjector(Provider<PaymentScannerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentScannerActivity> create(Provider<PaymentScannerPresenter> presenterProvider) {
    return new PaymentScannerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentScannerActivity instance) {
    // No check is made on the value: whatever the provider returns is stored as is.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(PaymentScannerActivity instance, PaymentScannerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Puts a PaymentOptionsPresenter into PaymentOptionsActivity.mPresenter: create wraps a Provider
 * in this injector, injectMembers pulls from it, and injectMPresenter assigns a given presenter
 * without touching any provider.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PaymentOptionsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of PaymentOptionsActivity.
 */
public final class PaymentOptionsActivity_MembersInjector implements MembersInjector<PaymentOptionsActivity> {
  /**
   * Kept for the injector's lifetime; get is called only from injectMembers, never at
   * construction.
   */
  private final Provider<PaymentOptionsPresenter> presenterProvider;

  public PaymentOptionsActivity_MembersInjector(Provider<PaymentOptionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentOptionsActivity> create(Provider<PaymentOptionsPresenter> presenterProvider) {
    return new PaymentOptionsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentOptionsActivity instance) {
    instance.mPresenter = presenterProvider.get();
  }

  /**
   * Static, so a caller can set the field without building an injector, for example with a
   * presenter made by hand.
   */
  public static void injectMPresenter(PaymentOptionsActivity instance, PaymentOptionsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

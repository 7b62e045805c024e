package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PaymentWebViewPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of PaymentWebViewActivity.
 */
public final class PaymentWebViewActivity_MembersInjector implements MembersInjector<PaymentWebViewActivity> {
  private final Provider<PaymentWebViewPresenter> presenterProvider;

  public PaymentWebViewActivity_MembersInjector(Provider<PaymentWebViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentWebViewActivity> create(Provider<PaymentWebViewPresenter> presenterProvider) {
    return new PaymentWebViewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentWebViewActivity instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(PaymentWebViewActivity instance, PaymentWebViewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

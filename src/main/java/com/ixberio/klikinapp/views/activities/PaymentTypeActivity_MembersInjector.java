/*
 * Injects PaymentTypeActivity's one presenter field: the Provider passed in is held and read once
 * per injectMembers call, and injectMPresenter sets the field from an already built presenter
 * instead.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PaymentTypePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of PaymentTypeActivity.
 */
public final class PaymentTypeActivity_MembersInjector implements MembersInjector<PaymentTypeActivity> {
  private final Provider<PaymentTypePresenter> presenterProvider;

  public PaymentTypeActivity_MembersInjector(Provider<PaymentTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentTypeActivity> create(Provider<PaymentTypePresenter> presenterProvider) {
    // Same as calling the constructor, but typed as the MembersInjector interface rather than this
    // concrete class.
    return new PaymentTypeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentTypeActivity instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(PaymentTypeActivity instance, PaymentTypePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

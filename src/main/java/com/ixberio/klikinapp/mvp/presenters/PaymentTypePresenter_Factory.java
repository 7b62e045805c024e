package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new PaymentTypePresenter on every get().
 */
public final class PaymentTypePresenter_Factory implements Factory<PaymentTypePresenter> {
  public PaymentTypePresenter_Factory() {
  }

  @Override
  public PaymentTypePresenter get() {
    return new PaymentTypePresenter();
  }

  public static PaymentTypePresenter_Factory create() {
    return new PaymentTypePresenter_Factory();
  }
}

package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new OrderConfirmationPresenter on every get().
 */
public final class OrderConfirmationPresenter_Factory implements Factory<OrderConfirmationPresenter> {
  public OrderConfirmationPresenter_Factory() {
  }

  @Override
  public OrderConfirmationPresenter get() {
    return new OrderConfirmationPresenter();
  }

  public static OrderConfirmationPresenter_Factory create() {
    return new OrderConfirmationPresenter_Factory();
  }
}

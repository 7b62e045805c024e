package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.OrderConfirmationPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of OrderConfirmationActivity.
 */
public final class OrderConfirmationActivity_MembersInjector implements MembersInjector<OrderConfirmationActivity> {
  private final Provider<OrderConfirmationPresenter> presenterProvider;

  public OrderConfirmationActivity_MembersInjector(Provider<OrderConfirmationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderConfirmationActivity> create(Provider<OrderConfirmationPresenter> presenterProvider) {
    return new OrderConfirmationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderConfirmationActivity instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(OrderConfirmationActivity instance, OrderConfirmationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

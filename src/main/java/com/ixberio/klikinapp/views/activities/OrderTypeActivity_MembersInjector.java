/*
 * Sets OrderTypeActivity's mPresenter either by asking the stored Provider in injectMembers or,
 * through the static injectMPresenter, from a presenter the caller already has.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.OrderTypePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of OrderTypeActivity.
 */
public final class OrderTypeActivity_MembersInjector implements MembersInjector<OrderTypeActivity> {
  private final Provider<OrderTypePresenter> presenterProvider;

  public OrderTypeActivity_MembersInjector(Provider<OrderTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderTypeActivity> create(Provider<OrderTypePresenter> presenterProvider) {
    return new OrderTypeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderTypeActivity instance) {
    // Each call asks the provider anew and replaces the field; whether that yields a fresh
    // presenter depends on how the provider was bound.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(OrderTypeActivity instance, OrderTypePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Fills OrderContactActivity's presenter field. The Provider given to the constructor or to create
 * is kept, and each injectMembers call takes one presenter from it, while injectMPresenter skips
 * the provider and assigns the presenter it is handed.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of OrderContactActivity.
 */
public final class OrderContactActivity_MembersInjector implements MembersInjector<OrderContactActivity> {
  private final Provider<OrderContactPresenter> presenterProvider;

  public OrderContactActivity_MembersInjector(Provider<OrderContactPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderContactActivity> create(Provider<OrderContactPresenter> presenterProvider) {
    return new OrderContactActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderContactActivity instance) {
    // The field is written directly, so mPresenter must stay reachable from this package, and
    // calling again overwrites the earlier presenter.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(OrderContactActivity instance, OrderContactPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Assigns OrderDetailsFragment's presenter field. The value comes from a stored Provider when
 * injectMembers runs, or from the caller in the static injectMPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of OrderDetailsFragment.
 */
public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
  /**
   * Queried anew on every injectMembers call; scoping, if any, lives in the binding, not here.
   */
  private final Provider<OrderDetailsPresenter> presenterProvider;

  public OrderDetailsFragment_MembersInjector(Provider<OrderDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDetailsFragment> create(Provider<OrderDetailsPresenter> presenterProvider) {
    return new OrderDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    instance.mPresenter = presenterProvider.get();
  }

  /**
   * Direct assignment with no Provider lookup.
   */
  public static void injectMPresenter(OrderDetailsFragment instance, OrderDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets OrderCategoriesFragment's presenter field directly, either from the Provider kept in the
 * instance (injectMembers) or from an argument (injectMPresenter). Both paths need the field to be
 * visible from this package.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of OrderCategoriesFragment.
 */
public final class OrderCategoriesFragment_MembersInjector implements MembersInjector<OrderCategoriesFragment> {
  /**
   * Read once for every injectMembers call; the same injector can fill any number of fragments.
   */
  private final Provider<OrderCategoriesPresenter> presenterProvider;

  public OrderCategoriesFragment_MembersInjector(Provider<OrderCategoriesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderCategoriesFragment> create(Provider<OrderCategoriesPresenter> presenterProvider) {
    return new OrderCategoriesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderCategoriesFragment instance) {
    instance.mPresenter = presenterProvider.get();
  }

  /**
   * Bypasses the Provider entirely; whatever presenter is passed, including null, is stored.
   */
  public static void injectMPresenter(OrderCategoriesFragment instance, OrderCategoriesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

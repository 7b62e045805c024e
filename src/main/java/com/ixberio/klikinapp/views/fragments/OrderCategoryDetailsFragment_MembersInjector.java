/*
 * Writes the presenter into an OrderCategoryDetailsFragment. injectMembers draws it from the
 * Provider given to the constructor or to create. The static injectMPresenter stores a presenter
 * the caller already has.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.OrderCategoryDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of OrderCategoryDetailsFragment.
 */
public final class OrderCategoryDetailsFragment_MembersInjector implements MembersInjector<OrderCategoryDetailsFragment> {
  /**
   * The only state of the injector; each injectMembers call fetches from it afresh rather than
   * caching a presenter here.
   */
  private final Provider<OrderCategoryDetailsPresenter> presenterProvider;

  public OrderCategoryDetailsFragment_MembersInjector(Provider<OrderCategoryDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderCategoryDetailsFragment> create(Provider<OrderCategoryDetailsPresenter> presenterProvider) {
    return new OrderCategoryDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderCategoryDetailsFragment instance) {
    instance.mPresenter = presenterProvider.get();
  }

  /**
   * Needs no injector instance, since the value comes from the caller instead of the Provider.
   */
  public static void injectMPresenter(OrderCategoryDetailsFragment instance, OrderCategoryDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

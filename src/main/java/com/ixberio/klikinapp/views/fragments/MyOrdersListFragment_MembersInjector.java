/*
 * Fills the presenter field of a MyOrdersListFragment in one of two ways. injectMembers takes a
 * value from the Provider stored at construction. injectMPresenter assigns a presenter passed in
 * by the caller.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.MyOrdersListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of MyOrdersListFragment.
 */
public final class MyOrdersListFragment_MembersInjector implements MembersInjector<MyOrdersListFragment> {
  /**
   * injectMembers asks this Provider once per call, so injecting twice can store a different
   * presenter if the binding behind it is unscoped.
   */
  private final Provider<MyOrdersListPresenter> presenterProvider;

  public MyOrdersListFragment_MembersInjector(Provider<MyOrdersListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyOrdersListFragment> create(Provider<MyOrdersListPresenter> presenterProvider) {
    return new MyOrdersListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyOrdersListFragment instance) {
    instance.mPresenter = presenterProvider.get();
  }

  /**
   * Static path for a caller that already holds a presenter; the Provider is not consulted.
   */
  public static void injectMPresenter(MyOrdersListFragment instance, MyOrdersListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

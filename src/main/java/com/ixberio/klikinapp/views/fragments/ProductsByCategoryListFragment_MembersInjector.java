/*
 * Supplies ProductsByCategoryListFragment with its presenter by writing the package-visible field.
 * injectMembers pulls the value from the Provider captured at construction. injectMPresenter
 * stores one the caller provides.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.ProductsByCategoryListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of ProductsByCategoryListFragment.
 */
public final class ProductsByCategoryListFragment_MembersInjector implements MembersInjector<ProductsByCategoryListFragment> {
  /**
   * Held for the injector's lifetime; get() is called once per fragment injected.
   */
  private final Provider<ProductsByCategoryListPresenter> presenterProvider;

  public ProductsByCategoryListFragment_MembersInjector(Provider<ProductsByCategoryListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductsByCategoryListFragment> create(Provider<ProductsByCategoryListPresenter> presenterProvider) {
    return new ProductsByCategoryListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductsByCategoryListFragment instance) {
    instance.mPresenter = presenterProvider.get();
  }

  /**
   * Lets code that already owns a presenter set the field without going through the Provider.
   */
  public static void injectMPresenter(ProductsByCategoryListFragment instance, ProductsByCategoryListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

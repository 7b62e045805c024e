package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.CartDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of CartDetailsActivity.
 */
public final class CartDetailsActivity_MembersInjector implements MembersInjector<CartDetailsActivity> {
  private final Provider<CartDetailsPresenter> presenterProvider;

  public CartDetailsActivity_MembersInjector(Provider<CartDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartDetailsActivity> create(Provider<CartDetailsPresenter> presenterProvider) {
    return new CartDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CartDetailsActivity instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(CartDetailsActivity instance, CartDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

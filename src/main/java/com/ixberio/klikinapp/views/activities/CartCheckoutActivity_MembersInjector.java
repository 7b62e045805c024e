package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.CartCheckoutPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of CartCheckoutActivity.
 */
public final class CartCheckoutActivity_MembersInjector implements MembersInjector<CartCheckoutActivity> {
  private final Provider<CartCheckoutPresenter> presenterProvider;

  public CartCheckoutActivity_MembersInjector(Provider<CartCheckoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartCheckoutActivity> create(Provider<CartCheckoutPresenter> presenterProvider) {
    return new CartCheckoutActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CartCheckoutActivity instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(CartCheckoutActivity instance, CartCheckoutPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

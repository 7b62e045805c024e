/*
 * Fills CartPromotionsActivity's mPresenter field from a presenter provider. The constructor or
 * create keeps the provider, and each injectMembers call asks it for a presenter and writes that
 * into the field. injectMPresenter writes a presenter it is given straight into the field and
 * never touches the provider.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.CartPromotionsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of CartPromotionsActivity.
 */
public final class CartPromotionsActivity_MembersInjector implements MembersInjector<CartPromotionsActivity> {
  private final Provider<CartPromotionsPresenter> presenterProvider;

  public CartPromotionsActivity_MembersInjector(Provider<CartPromotionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartPromotionsActivity> create(Provider<CartPromotionsPresenter> presenterProvider) {
    return new CartPromotionsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CartPromotionsActivity instance) {
    // The field stays unset until a component runs this method on the activity, so code that reads
    // mPresenter must run after injection.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(CartPromotionsActivity instance, CartPromotionsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Gives PromotionDetailsActivity the PromotionDetailsPresenter it declares with @Inject: the
 * Provider kept from the constructor or create is asked once per injectMembers call, and
 * injectMPresenter stores a presenter passed to it.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PromotionDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of PromotionDetailsActivity.
 */
public final class PromotionDetailsActivity_MembersInjector implements MembersInjector<PromotionDetailsActivity> {
  private final Provider<PromotionDetailsPresenter> presenterProvider;

  public PromotionDetailsActivity_MembersInjector(Provider<PromotionDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PromotionDetailsActivity> create(Provider<PromotionDetailsPresenter> presenterProvider) {
    return new PromotionDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PromotionDetailsActivity instance) {
    // The activity's initPresenter calls attachView on mPresenter, so this must have run by then.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(PromotionDetailsActivity instance, PromotionDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

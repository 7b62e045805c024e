/*
 * Fills FavoriteCommercesActivity's mPresenter field from a presenter provider. The constructor or
 * create keeps the provider, and each injectMembers call asks it for a presenter and writes that
 * into the field. injectMPresenter sets a presenter it is given directly, without the provider.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of FavoriteCommercesActivity.
 */
public final class FavoriteCommercesActivity_MembersInjector implements MembersInjector<FavoriteCommercesActivity> {
  private final Provider<FavoriteCommercesPresenter> presenterProvider;

  public FavoriteCommercesActivity_MembersInjector(Provider<FavoriteCommercesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoriteCommercesActivity> create(Provider<FavoriteCommercesPresenter> presenterProvider) {
    return new FavoriteCommercesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FavoriteCommercesActivity instance) {
    // Until this runs, mPresenter is null, and both the list click handler and initPresenter would
    // fail on it.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(FavoriteCommercesActivity instance, FavoriteCommercesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Puts a RewardDetailsPresenter into RewardDetailsActivity's mPresenter for Dagger. injectMembers
 * uses the Provider kept from construction, and the static injectMPresenter uses a presenter the
 * caller already has.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of RewardDetailsActivity.
 */
public final class RewardDetailsActivity_MembersInjector implements MembersInjector<RewardDetailsActivity> {
  private final Provider<RewardDetailsPresenter> presenterProvider;

  public RewardDetailsActivity_MembersInjector(Provider<RewardDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RewardDetailsActivity> create(Provider<RewardDetailsPresenter> presenterProvider) {
    return new RewardDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RewardDetailsActivity instance) {
    // Calls the provider every time, so each injection stores whatever its binding yields.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(RewardDetailsActivity instance, RewardDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.RewardsListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of RewardsListActivity.
 */
public final class RewardsListActivity_MembersInjector implements MembersInjector<RewardsListActivity> {
  private final Provider<RewardsListPresenter> presenterProvider;

  public RewardsListActivity_MembersInjector(Provider<RewardsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RewardsListActivity> create(Provider<RewardsListPresenter> presenterProvider) {
    return new RewardsListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RewardsListActivity instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(RewardsListActivity instance, RewardsListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

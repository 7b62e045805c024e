package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new RewardsListPresenter on every get().
 */
public final class RewardsListPresenter_Factory implements Factory<RewardsListPresenter> {
  public RewardsListPresenter_Factory() {
  }

  @Override
  public RewardsListPresenter get() {
    return new RewardsListPresenter();
  }

  public static RewardsListPresenter_Factory create() {
    return new RewardsListPresenter_Factory();
  }
}

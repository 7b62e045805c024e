package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of MyCouponsActivity.
 */
public final class MyCouponsActivity_MembersInjector implements MembersInjector<MyCouponsActivity> {
  private final Provider<MyCouponsPresenter> presenterProvider;

  public MyCouponsActivity_MembersInjector(Provider<MyCouponsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyCouponsActivity> create(Provider<MyCouponsPresenter> presenterProvider) {
    return new MyCouponsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyCouponsActivity instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(MyCouponsActivity instance, MyCouponsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

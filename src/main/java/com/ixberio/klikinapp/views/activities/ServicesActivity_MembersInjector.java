package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.ServicesPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of ServicesActivity.
 */
public final class ServicesActivity_MembersInjector implements MembersInjector<ServicesActivity> {
  private final Provider<ServicesPresenter> presenterProvider;

  public ServicesActivity_MembersInjector(Provider<ServicesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServicesActivity> create(Provider<ServicesPresenter> presenterProvider) {
    return new ServicesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServicesActivity instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(ServicesActivity instance, ServicesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.HowToGetKliksPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of HowToGetKliksActivity.
 */
public final class HowToGetKliksActivity_MembersInjector implements MembersInjector<HowToGetKliksActivity> {
  private final Provider<HowToGetKliksPresenter> presenterProvider;

  public HowToGetKliksActivity_MembersInjector(Provider<HowToGetKliksPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HowToGetKliksActivity> create(Provider<HowToGetKliksPresenter> presenterProvider) {
    return new HowToGetKliksActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HowToGetKliksActivity instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(HowToGetKliksActivity instance, HowToGetKliksPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

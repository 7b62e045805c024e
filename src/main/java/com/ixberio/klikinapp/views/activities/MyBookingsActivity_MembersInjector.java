package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.MyBookingsListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of MyBookingsActivity.
 */
public final class MyBookingsActivity_MembersInjector implements MembersInjector<MyBookingsActivity> {
  private final Provider<MyBookingsListPresenter> presenterProvider;

  public MyBookingsActivity_MembersInjector(Provider<MyBookingsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyBookingsActivity> create(Provider<MyBookingsListPresenter> presenterProvider) {
    return new MyBookingsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyBookingsActivity instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(MyBookingsActivity instance, MyBookingsListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

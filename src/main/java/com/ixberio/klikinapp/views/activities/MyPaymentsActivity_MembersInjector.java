package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.MyPaymentsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of MyPaymentsActivity.
 */
public final class MyPaymentsActivity_MembersInjector implements MembersInjector<MyPaymentsActivity> {
  private final Provider<MyPaymentsPresenter> presenterProvider;

  public MyPaymentsActivity_MembersInjector(Provider<MyPaymentsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyPaymentsActivity> create(Provider<MyPaymentsPresenter> presenterProvider) {
    return new MyPaymentsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyPaymentsActivity instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(MyPaymentsActivity instance, MyPaymentsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

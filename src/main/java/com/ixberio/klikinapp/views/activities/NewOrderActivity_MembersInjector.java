package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of NewOrderActivity.
 */
public final class NewOrderActivity_MembersInjector implements MembersInjector<NewOrderActivity> {
  private final Provider<NewOrderPresenter> presenterProvider;

  public NewOrderActivity_MembersInjector(Provider<NewOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewOrderActivity> create(Provider<NewOrderPresenter> presenterProvider) {
    return new NewOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewOrderActivity instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(NewOrderActivity instance, NewOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

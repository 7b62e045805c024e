package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.ServiceConfirmationPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of ServiceConfirmationActivity.
 */
public final class ServiceConfirmationActivity_MembersInjector implements MembersInjector<ServiceConfirmationActivity> {
  private final Provider<ServiceConfirmationPresenter> presenterProvider;

  public ServiceConfirmationActivity_MembersInjector(Provider<ServiceConfirmationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceConfirmationActivity> create(Provider<ServiceConfirmationPresenter> presenterProvider) {
    return new ServiceConfirmationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceConfirmationActivity instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(ServiceConfirmationActivity instance, ServiceConfirmationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

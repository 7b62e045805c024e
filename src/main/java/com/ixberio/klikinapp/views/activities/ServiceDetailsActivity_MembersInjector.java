package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.ServiceDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of ServiceDetailsActivity.
 */
public final class ServiceDetailsActivity_MembersInjector implements MembersInjector<ServiceDetailsActivity> {
  private final Provider<ServiceDetailsPresenter> presenterProvider;

  public ServiceDetailsActivity_MembersInjector(Provider<ServiceDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceDetailsActivity> create(Provider<ServiceDetailsPresenter> presenterProvider) {
    return new ServiceDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceDetailsActivity instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(ServiceDetailsActivity instance, ServiceDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

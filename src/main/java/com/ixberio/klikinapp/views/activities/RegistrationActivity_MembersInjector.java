/*
 * Fills RegistrationActivity's mPresenter field for Dagger. injectMembers takes the presenter from
 * the Provider stored at construction, and the static injectMPresenter assigns one the caller
 * supplies.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.RegistrationPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of RegistrationActivity.
 */
public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<RegistrationPresenter> presenterProvider;

  public RegistrationActivity_MembersInjector(Provider<RegistrationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationActivity> create(Provider<RegistrationPresenter> presenterProvider) {
    return new RegistrationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // Asks the provider on every call, so whether two activities share a presenter depends on the
    // provider's binding, not on this class.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(RegistrationActivity instance, RegistrationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets RegistrationConfirmationActivity's mPresenter for Dagger. injectMembers pulls the presenter
 * from the Provider held since construction, and the static injectMPresenter assigns one the
 * caller supplies.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.RegistrationConfirmationPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of RegistrationConfirmationActivity.
 */
public final class RegistrationConfirmationActivity_MembersInjector implements MembersInjector<RegistrationConfirmationActivity> {
  private final Provider<RegistrationConfirmationPresenter> presenterProvider;

  public RegistrationConfirmationActivity_MembersInjector(Provider<RegistrationConfirmationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationConfirmationActivity> create(Provider<RegistrationConfirmationPresenter> presenterProvider) {
    return new RegistrationConfirmationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationConfirmationActivity instance) {
    // Overwrites any presenter already in the field. The provider is asked anew on each call, and
    // what it returns depends on its binding.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(RegistrationConfirmationActivity instance, RegistrationConfirmationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

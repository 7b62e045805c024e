/*
 * Fills the mPresenter field of CheckBookingFragment. create wraps a Provider, and injectMembers
 * asks that provider for a presenter on each call. injectMPresenter sets a presenter it is given
 * and bypasses the provider.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CheckBookingPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of CheckBookingFragment.
 */
public final class CheckBookingFragment_MembersInjector implements MembersInjector<CheckBookingFragment> {
  private final Provider<CheckBookingPresenter> presenterProvider;

  public CheckBookingFragment_MembersInjector(Provider<CheckBookingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckBookingFragment> create(Provider<CheckBookingPresenter> presenterProvider) {
    return new CheckBookingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckBookingFragment instance) {
    // Every call goes back to the provider, so whether two fragments share one presenter is up to
    // how the provider is scoped.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(CheckBookingFragment instance, CheckBookingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

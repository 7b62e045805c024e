/*
 * Assigns ReminderActivity's mPresenter for Dagger, either from the held Provider in injectMembers
 * or from an explicit presenter in the static injectMPresenter.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.ReminderPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of ReminderActivity.
 */
public final class ReminderActivity_MembersInjector implements MembersInjector<ReminderActivity> {
  private final Provider<ReminderPresenter> presenterProvider;

  public ReminderActivity_MembersInjector(Provider<ReminderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReminderActivity> create(Provider<ReminderPresenter> presenterProvider) {
    return new ReminderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReminderActivity instance) {
    // Calls get() again on each call, so repeated injection replaces the field with whatever the
    // provider's binding returns.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(ReminderActivity instance, ReminderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

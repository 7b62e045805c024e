/*
 * Fills the two presenter fields of a SingleHomeActivity from two Providers held since
 * construction. Each injectMembers call asks each provider once, setting mPresenter before
 * mActionsPresenter. The static inject methods set one field from a value the caller already has,
 * without touching the providers. The fields are assigned directly from this class, so they must
 * stay non-private and in this package.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.CommerceActionsPresenter;
import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of SingleHomeActivity.
 */
public final class SingleHomeActivity_MembersInjector implements MembersInjector<SingleHomeActivity> {
  private final Provider<SingleHomePresenter> presenterProvider;

  private final Provider<CommerceActionsPresenter> actionsPresenterProvider;

  public SingleHomeActivity_MembersInjector(Provider<SingleHomePresenter> presenterProvider, Provider<CommerceActionsPresenter> actionsPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.actionsPresenterProvider = actionsPresenterProvider;
  }

  public static MembersInjector<SingleHomeActivity> create(Provider<SingleHomePresenter> presenterProvider, Provider<CommerceActionsPresenter> actionsPresenterProvider) {
    return new SingleHomeActivity_MembersInjector(presenterProvider, actionsPresenterProvider);
  }

  @Override
  public void injectMembers(SingleHomeActivity instance) {
    // Each injection calls get() again; whether it returns a shared instance depends on the
    // provider's scope.
    instance.mPresenter = presenterProvider.get();
    instance.mActionsPresenter = actionsPresenterProvider.get();
  }

  public static void injectMPresenter(SingleHomeActivity instance, SingleHomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMActionsPresenter(SingleHomeActivity instance, CommerceActionsPresenter mActionsPresenter) {
    instance.mActionsPresenter = mActionsPresenter;
  }
}

/*
 * Injects both presenter fields of CommerceDetailsFragment: mActionsPresenter, declared here, and
 * mPresenter, declared on the parent. Each comes from its own Provider, given to create or to the
 * constructor in that order. The two static inject methods set one field each from a presenter the
 * caller already has.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CommerceActionsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CommerceDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of CommerceDetailsFragment.
 */
public final class CommerceDetailsFragment_MembersInjector implements MembersInjector<CommerceDetailsFragment> {
  private final Provider<CommerceActionsPresenter> actionsPresenterProvider;

  private final Provider<CommerceDetailsPresenter> presenterProvider;

  public CommerceDetailsFragment_MembersInjector(Provider<CommerceActionsPresenter> actionsPresenterProvider, Provider<CommerceDetailsPresenter> presenterProvider) {
    this.actionsPresenterProvider = actionsPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommerceDetailsFragment> create(Provider<CommerceActionsPresenter> actionsPresenterProvider, Provider<CommerceDetailsPresenter> presenterProvider) {
    return new CommerceDetailsFragment_MembersInjector(actionsPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CommerceDetailsFragment instance) {
    // The actions presenter is set before the details presenter. Both providers are asked anew on
    // every call.
    instance.mActionsPresenter = actionsPresenterProvider.get();
    instance.mPresenter = presenterProvider.get();
  }

  /**
   * Sets only mActionsPresenter and leaves mPresenter as it is.
   */
  public static void injectMActionsPresenter(CommerceDetailsFragment instance, CommerceActionsPresenter mActionsPresenter) {
    instance.mActionsPresenter = mActionsPresenter;
  }

  /**
   * Sets only mPresenter, the field declared on the parent fragment, and leaves mActionsPresenter
   * untouched.
   */
  public static void injectMPresenter(CommerceDetailsFragment instance, CommerceDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

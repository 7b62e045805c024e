/*
 * Assigns CommerceMoreInfoFragment.mPresenter, either from the stored Provider in injectMembers or
 * directly from a given presenter in injectMPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of CommerceMoreInfoFragment.
 */
public final class CommerceMoreInfoFragment_MembersInjector implements MembersInjector<CommerceMoreInfoFragment> {
  private final Provider<CommerceMoreInfoPresenter> presenterProvider;

  public CommerceMoreInfoFragment_MembersInjector(Provider<CommerceMoreInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommerceMoreInfoFragment> create(Provider<CommerceMoreInfoPresenter> presenterProvider) {
    return new CommerceMoreInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommerceMoreInfoFragment instance) {
    // A fresh get on each call, so reinjecting the same fragment may replace its presenter,
    // depending on the provider's scope.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(CommerceMoreInfoFragment instance, CommerceMoreInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

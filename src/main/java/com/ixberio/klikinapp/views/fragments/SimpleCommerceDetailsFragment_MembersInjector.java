/*
 * Sets a SimpleCommerceDetailsFragment's mPresenter, which is typed as a CommerceDetailsPresenter
 * rather than a presenter named after the fragment. injectMembers fetches one from the stored
 * provider per call. injectMPresenter assigns one the caller already holds. The field is written
 * directly, so it must stay non-private and the fragment must stay in this package.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CommerceDetailsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of SimpleCommerceDetailsFragment.
 */
public final class SimpleCommerceDetailsFragment_MembersInjector implements MembersInjector<SimpleCommerceDetailsFragment> {
  private final Provider<CommerceDetailsPresenter> presenterProvider;

  public SimpleCommerceDetailsFragment_MembersInjector(Provider<CommerceDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SimpleCommerceDetailsFragment> create(Provider<CommerceDetailsPresenter> presenterProvider) {
    return new SimpleCommerceDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SimpleCommerceDetailsFragment instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(SimpleCommerceDetailsFragment instance, CommerceDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Gives CommercesListFragment its presenter. injectMembers pulls one from the Provider passed to
 * create, while injectMPresenter writes a presenter supplied by the caller.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of CommercesListFragment.
 */
public final class CommercesListFragment_MembersInjector implements MembersInjector<CommercesListFragment> {
  private final Provider<CommercesListPresenter> presenterProvider;

  public CommercesListFragment_MembersInjector(Provider<CommercesListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommercesListFragment> create(Provider<CommercesListPresenter> presenterProvider) {
    return new CommercesListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommercesListFragment instance) {
    // Replaces whatever mPresenter held before. The provider decides whether this is a new or a
    // shared instance.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(CommercesListFragment instance, CommercesListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

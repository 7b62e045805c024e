/*
 * Wires GenericScannerFragment's mPresenter. create wraps a Provider and injectMembers reads from
 * it, while injectMPresenter skips the provider and sets a given presenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.GenericScannerPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of GenericScannerFragment.
 */
public final class GenericScannerFragment_MembersInjector implements MembersInjector<GenericScannerFragment> {
  private final Provider<GenericScannerPresenter> presenterProvider;

  public GenericScannerFragment_MembersInjector(Provider<GenericScannerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GenericScannerFragment> create(Provider<GenericScannerPresenter> presenterProvider) {
    return new GenericScannerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GenericScannerFragment instance) {
    // Each injection makes one provider call. Repeating it may hand the fragment a different
    // presenter, depending on how the provider is scoped.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(GenericScannerFragment instance, GenericScannerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

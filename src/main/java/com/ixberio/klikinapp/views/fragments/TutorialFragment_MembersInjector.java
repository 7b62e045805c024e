/*
 * Sets a TutorialFragment's mPresenter. injectMembers asks the provider given at construction for
 * a TutorialPresenter on every call, and injectMPresenter assigns a supplied one without the
 * provider. Both write the field directly, so it must remain non-private and in this package.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of TutorialFragment.
 */
public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final Provider<TutorialPresenter> presenterProvider;

  public TutorialFragment_MembersInjector(Provider<TutorialPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TutorialFragment> create(Provider<TutorialPresenter> presenterProvider) {
    return new TutorialFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(TutorialFragment instance, TutorialPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Puts an EditAccountPresenter into EditAccountFragment.mPresenter. injectMembers asks the stored
 * Provider each time, and injectMPresenter writes the given presenter as is.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.EditAccountPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of EditAccountFragment.
 */
public final class EditAccountFragment_MembersInjector implements MembersInjector<EditAccountFragment> {
  private final Provider<EditAccountPresenter> presenterProvider;

  public EditAccountFragment_MembersInjector(Provider<EditAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditAccountFragment> create(Provider<EditAccountPresenter> presenterProvider) {
    return new EditAccountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditAccountFragment instance) {
    // Calling this again asks the provider again and overwrites the field.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(EditAccountFragment instance, EditAccountPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

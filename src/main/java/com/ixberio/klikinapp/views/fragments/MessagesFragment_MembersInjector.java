/*
 * Sets a MessagesFragment's mPresenter. injectMembers takes one value from the stored provider on
 * every call, while injectMPresenter assigns a presenter the caller supplies. Because the field is
 * written directly, mPresenter must stay non-private and the fragment must stay in this package.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.MessagesPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of MessagesFragment.
 */
public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final Provider<MessagesPresenter> presenterProvider;

  public MessagesFragment_MembersInjector(Provider<MessagesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessagesFragment> create(Provider<MessagesPresenter> presenterProvider) {
    return new MessagesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(MessagesFragment instance, MessagesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

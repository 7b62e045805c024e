/*
 * Sets a MyAccountFragment's mPresenter. Each injectMembers call pulls one MyAccountPresenter from
 * the provider passed at construction. The static injectMPresenter writes a given presenter
 * without any provider. Both write the field directly, so it must stay non-private and in this
 * package.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.MyAccountPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of MyAccountFragment.
 */
public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  private final Provider<MyAccountPresenter> presenterProvider;

  public MyAccountFragment_MembersInjector(Provider<MyAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyAccountFragment> create(Provider<MyAccountPresenter> presenterProvider) {
    return new MyAccountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyAccountFragment instance) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(MyAccountFragment instance, MyAccountPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

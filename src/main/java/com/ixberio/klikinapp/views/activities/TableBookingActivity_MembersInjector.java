/*
 * Fills TableBookingActivity's mPresenter in one of two ways: from a Provider, via injectMembers
 * on an instance built by the constructor or by create, or from a presenter passed straight to the
 * static injectMPresenter.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.TableBookingPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of TableBookingActivity.
 */
public final class TableBookingActivity_MembersInjector implements MembersInjector<TableBookingActivity> {
  private final Provider<TableBookingPresenter> presenterProvider;

  public TableBookingActivity_MembersInjector(Provider<TableBookingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TableBookingActivity> create(Provider<TableBookingPresenter> presenterProvider) {
    return new TableBookingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TableBookingActivity instance) {
    // Makes a new get() call per injection; whether that yields a fresh presenter depends on the
    // provider's scope.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(TableBookingActivity instance, TableBookingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

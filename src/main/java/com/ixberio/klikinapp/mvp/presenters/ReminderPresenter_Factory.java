/*
 * Supplies ReminderPresenter instances for Dagger. It keeps a single Provider of
 * RememberPasswordUsecase and, on each get call, pulls a use case from it and passes it to a new
 * presenter. create is a static equivalent of the constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.security.RememberPasswordUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderPresenter_Factory implements Factory<ReminderPresenter> {
  private final Provider<RememberPasswordUsecase> rememberPasswordUsecaseProvider;

  public ReminderPresenter_Factory(
      Provider<RememberPasswordUsecase> rememberPasswordUsecaseProvider) {
    this.rememberPasswordUsecaseProvider = rememberPasswordUsecaseProvider;
  }

  @Override
  public ReminderPresenter get() {
    return new ReminderPresenter(rememberPasswordUsecaseProvider.get());
  }

  public static ReminderPresenter_Factory create(
      Provider<RememberPasswordUsecase> rememberPasswordUsecaseProvider) {
    return new ReminderPresenter_Factory(rememberPasswordUsecaseProvider);
  }
}

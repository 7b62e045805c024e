/*
 * Supplies MessagesPresenter instances. Each get() takes a messages use case from the stored
 * provider and hands it to the presenter's constructor, so this class caches no presenter.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new MessagesPresenter on every get().
 */
public final class MessagesPresenter_Factory implements Factory<MessagesPresenter> {
  private final Provider<GetMessagesUsecase> getMessagesUsecaseProvider;

  public MessagesPresenter_Factory(
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider) {
    this.getMessagesUsecaseProvider = getMessagesUsecaseProvider;
  }

  @Override
  public MessagesPresenter get() {
    return new MessagesPresenter(getMessagesUsecaseProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same provider.
   */
  public static MessagesPresenter_Factory create(
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider) {
    return new MessagesPresenter_Factory(getMessagesUsecaseProvider);
  }
}

/*
 * Supplies GetMessagesUsecase to the dependency graph, handing it the NotificationsRepository its
 * provider returns.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.repository.NotificationsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetMessagesUsecase on every get().
 */
public final class GetMessagesUsecase_Factory implements Factory<GetMessagesUsecase> {
  /**
   * The use case's single dependency, kept as a provider so it is resolved lazily.
   */
  private final Provider<NotificationsRepository> repositoryProvider;

  public GetMessagesUsecase_Factory(
      Provider<NotificationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMessagesUsecase get() {
    // A new use case per call; errors thrown by the provider pass straight out of get().
    return new GetMessagesUsecase(repositoryProvider.get());
  }

  public static GetMessagesUsecase_Factory create(
      Provider<NotificationsRepository> repositoryProvider) {
    return new GetMessagesUsecase_Factory(repositoryProvider);
  }
}

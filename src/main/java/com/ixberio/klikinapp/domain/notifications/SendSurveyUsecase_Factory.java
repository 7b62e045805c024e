/*
 * Supplies SendSurveyUsecase to the dependency graph by passing the provider's
 * NotificationsRepository into its constructor.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.repository.NotificationsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new SendSurveyUsecase on every get().
 */
public final class SendSurveyUsecase_Factory implements Factory<SendSurveyUsecase> {
  /**
   * Assigned once in the constructor and read only in get().
   */
  private final Provider<NotificationsRepository> repositoryProvider;

  public SendSurveyUsecase_Factory(
      Provider<NotificationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendSurveyUsecase get() {
    // Builds a separate use case per call; whether those share a repository instance depends on
    // the provider.
    return new SendSurveyUsecase(repositoryProvider.get());
  }

  public static SendSurveyUsecase_Factory create(
      Provider<NotificationsRepository> repositoryProvider) {
    return new SendSurveyUsecase_Factory(repositoryProvider);
  }
}

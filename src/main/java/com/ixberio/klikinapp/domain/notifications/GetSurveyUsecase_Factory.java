/*
 * Produces GetSurveyUsecase instances for the dependency graph, each wired to a
 * NotificationsRepository from the held provider.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.repository.NotificationsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetSurveyUsecase on every get().
 */
public final class GetSurveyUsecase_Factory implements Factory<GetSurveyUsecase> {
  private final Provider<NotificationsRepository> repositoryProvider;

  public GetSurveyUsecase_Factory(
      Provider<NotificationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSurveyUsecase get() {
    // Looks up the repository on every call rather than once, and never reuses a previous use
    // case.
    return new GetSurveyUsecase(repositoryProvider.get());
  }

  public static GetSurveyUsecase_Factory create(
      Provider<NotificationsRepository> repositoryProvider) {
    // Static shorthand for the constructor.
    return new GetSurveyUsecase_Factory(repositoryProvider);
  }
}

/*
 * Supplies LogoutUsecase objects to a Dagger graph from a SecurityRepository Provider.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new LogoutUsecase on every get().
 */
public final class LogoutUsecase_Factory implements Factory<LogoutUsecase> {
  private final Provider<SecurityRepository> repositoryProvider;

  public LogoutUsecase_Factory(
      Provider<SecurityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutUsecase get() {
    // Builds a new use case on each call; the repository is requested from the Provider only now,
    // never at creation.
    return new LogoutUsecase(repositoryProvider.get());
  }

  public static LogoutUsecase_Factory create(
      Provider<SecurityRepository> repositoryProvider) {
    return new LogoutUsecase_Factory(repositoryProvider);
  }
}

/*
 * Supplies RefreshTokenUsecase objects to a Dagger graph by wrapping a SecurityRepository
 * Provider.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new RefreshTokenUsecase on every get().
 */
public final class RefreshTokenUsecase_Factory implements Factory<RefreshTokenUsecase> {
  private final Provider<SecurityRepository> repositoryProvider;

  public RefreshTokenUsecase_Factory(
      Provider<SecurityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshTokenUsecase get() {
    // Every call builds a separate use case around the repository the Provider returns; nothing is
    // held between calls.
    return new RefreshTokenUsecase(repositoryProvider.get());
  }

  public static RefreshTokenUsecase_Factory create(
      Provider<SecurityRepository> repositoryProvider) {
    return new RefreshTokenUsecase_Factory(repositoryProvider);
  }
}

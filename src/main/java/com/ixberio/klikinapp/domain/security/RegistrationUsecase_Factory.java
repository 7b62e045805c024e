/*
 * Supplies RegistrationUsecase objects to a Dagger graph by wrapping a SecurityRepository
 * Provider.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new RegistrationUsecase on every get().
 */
public final class RegistrationUsecase_Factory implements Factory<RegistrationUsecase> {
  private final Provider<SecurityRepository> repositoryProvider;

  public RegistrationUsecase_Factory(
      Provider<SecurityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegistrationUsecase get() {
    // Builds a new use case each time, asking the Provider for the repository at this point rather
    // than when the factory was made.
    return new RegistrationUsecase(repositoryProvider.get());
  }

  public static RegistrationUsecase_Factory create(
      Provider<SecurityRepository> repositoryProvider) {
    return new RegistrationUsecase_Factory(repositoryProvider);
  }
}

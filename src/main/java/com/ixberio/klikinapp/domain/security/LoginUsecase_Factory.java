/*
 * Supplies LoginUsecase objects to a Dagger graph from a SecurityRepository Provider.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new LoginUsecase on every get().
 */
public final class LoginUsecase_Factory implements Factory<LoginUsecase> {
  private final Provider<SecurityRepository> repositoryProvider;

  public LoginUsecase_Factory(
      Provider<SecurityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginUsecase get() {
    // Builds a new use case per call around the repository the Provider returns at that moment;
    // the factory keeps no instance.
    return new LoginUsecase(repositoryProvider.get());
  }

  public static LoginUsecase_Factory create(
      Provider<SecurityRepository> repositoryProvider) {
    return new LoginUsecase_Factory(repositoryProvider);
  }
}

/*
 * Supplies RememberPasswordUsecase objects to a Dagger graph; the only state is the
 * SecurityRepository Provider given at creation.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new RememberPasswordUsecase on every get().
 */
public final class RememberPasswordUsecase_Factory implements Factory<RememberPasswordUsecase> {
  private final Provider<SecurityRepository> repositoryProvider;

  public RememberPasswordUsecase_Factory(
      Provider<SecurityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RememberPasswordUsecase get() {
    // A fresh use case is built per call around the repository fetched now from the Provider, so
    // the factory itself never caches a use case.
    return new RememberPasswordUsecase(repositoryProvider.get());
  }

  public static RememberPasswordUsecase_Factory create(
      Provider<SecurityRepository> repositoryProvider) {
    return new RememberPasswordUsecase_Factory(repositoryProvider);
  }
}

/*
 * Produces GetCommerceUsecase instances for the dependency graph from one CommercesRepository
 * provider; both of the use case's lookups then run against that repository.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.repository.CommercesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetCommerceUsecase on every get().
 */
public final class GetCommerceUsecase_Factory implements Factory<GetCommerceUsecase> {
  /**
   * Set once in the constructor and never replaced.
   */
  private final Provider<CommercesRepository> repositoryProvider;

  public GetCommerceUsecase_Factory(
      Provider<CommercesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCommerceUsecase get() {
    // No caching: each call builds a fresh use case.
    return new GetCommerceUsecase(repositoryProvider.get());
  }

  public static GetCommerceUsecase_Factory create(
      Provider<CommercesRepository> repositoryProvider) {
    return new GetCommerceUsecase_Factory(repositoryProvider);
  }
}

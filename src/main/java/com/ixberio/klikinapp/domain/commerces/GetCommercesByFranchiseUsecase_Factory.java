/*
 * Hands GetCommercesByFranchiseUsecase to the dependency graph, constructing it with the
 * CommercesRepository its provider returns.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.repository.CommercesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetCommercesByFranchiseUsecase on every get().
 */
public final class GetCommercesByFranchiseUsecase_Factory implements Factory<GetCommercesByFranchiseUsecase> {
  /**
   * Deferred lookup: nothing is asked of this provider until get() runs.
   */
  private final Provider<CommercesRepository> repositoryProvider;

  public GetCommercesByFranchiseUsecase_Factory(
      Provider<CommercesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCommercesByFranchiseUsecase get() {
    // Each call requests a repository and builds one use case around it; repeated calls give
    // separate use cases.
    return new GetCommercesByFranchiseUsecase(repositoryProvider.get());
  }

  public static GetCommercesByFranchiseUsecase_Factory create(
      Provider<CommercesRepository> repositoryProvider) {
    return new GetCommercesByFranchiseUsecase_Factory(repositoryProvider);
  }
}

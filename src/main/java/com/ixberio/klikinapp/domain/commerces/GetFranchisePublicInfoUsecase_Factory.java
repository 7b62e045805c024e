/*
 * Supplies GetFranchisePublicInfoUsecase to the dependency graph, giving each instance a
 * CommercesRepository from the stored provider.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.repository.CommercesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetFranchisePublicInfoUsecase on every get().
 */
public final class GetFranchisePublicInfoUsecase_Factory implements Factory<GetFranchisePublicInfoUsecase> {
  private final Provider<CommercesRepository> repositoryProvider;

  public GetFranchisePublicInfoUsecase_Factory(
      Provider<CommercesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFranchisePublicInfoUsecase get() {
    // A fresh instance per call, so callers holding one use case are unaffected by later calls.
    return new GetFranchisePublicInfoUsecase(repositoryProvider.get());
  }

  public static GetFranchisePublicInfoUsecase_Factory create(
      Provider<CommercesRepository> repositoryProvider) {
    // Static form of the constructor with no validation; a null provider fails only inside get().
    return new GetFranchisePublicInfoUsecase_Factory(repositoryProvider);
  }
}

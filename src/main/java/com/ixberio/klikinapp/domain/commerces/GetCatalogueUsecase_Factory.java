/*
 * Supplies GetCatalogueUsecase to the dependency graph, wiring in a CommercesRepository taken from
 * its provider.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.repository.CommercesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetCatalogueUsecase on every get().
 */
public final class GetCatalogueUsecase_Factory implements Factory<GetCatalogueUsecase> {
  private final Provider<CommercesRepository> repositoryProvider;

  public GetCatalogueUsecase_Factory(
      Provider<CommercesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCatalogueUsecase get() {
    // The repository is fetched per call; if the provider throws, that error propagates from get()
    // and no use case is built.
    return new GetCatalogueUsecase(repositoryProvider.get());
  }

  public static GetCatalogueUsecase_Factory create(
      Provider<CommercesRepository> repositoryProvider) {
    // Static shorthand with the same effect as the constructor.
    return new GetCatalogueUsecase_Factory(repositoryProvider);
  }
}

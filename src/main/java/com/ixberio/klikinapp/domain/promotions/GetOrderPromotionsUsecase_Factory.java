/*
 * Supplies GetOrderPromotionsUsecase objects to a Dagger graph from a PromotionsRepository
 * Provider.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetOrderPromotionsUsecase on every get().
 */
public final class GetOrderPromotionsUsecase_Factory implements Factory<GetOrderPromotionsUsecase> {
  private final Provider<PromotionsRepository> repositoryProvider;

  public GetOrderPromotionsUsecase_Factory(
      Provider<PromotionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOrderPromotionsUsecase get() {
    // Builds a new use case per call; the repository comes from the Provider on demand, so a
    // Provider that hands out new repositories gives each use case its own.
    return new GetOrderPromotionsUsecase(repositoryProvider.get());
  }

  public static GetOrderPromotionsUsecase_Factory create(
      Provider<PromotionsRepository> repositoryProvider) {
    return new GetOrderPromotionsUsecase_Factory(repositoryProvider);
  }
}

/*
 * Supplies GetPromotionsUsecase objects to a Dagger graph; create and the public constructor are
 * two equivalent ways to wrap the repository Provider.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetPromotionsUsecase on every get().
 */
public final class GetPromotionsUsecase_Factory implements Factory<GetPromotionsUsecase> {
  private final Provider<PromotionsRepository> repositoryProvider;

  public GetPromotionsUsecase_Factory(
      Provider<PromotionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPromotionsUsecase get() {
    // Nothing is cached: every call builds another use case around whatever repository the
    // Provider returns.
    return new GetPromotionsUsecase(repositoryProvider.get());
  }

  public static GetPromotionsUsecase_Factory create(
      Provider<PromotionsRepository> repositoryProvider) {
    return new GetPromotionsUsecase_Factory(repositoryProvider);
  }
}

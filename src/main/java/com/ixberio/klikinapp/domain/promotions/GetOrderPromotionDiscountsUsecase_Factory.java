/*
 * Supplies GetOrderPromotionDiscountsUsecase objects to a Dagger graph; the factory holds only the
 * repository Provider it was created with.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetOrderPromotionDiscountsUsecase on every get().
 */
public final class GetOrderPromotionDiscountsUsecase_Factory implements Factory<GetOrderPromotionDiscountsUsecase> {
  private final Provider<PromotionsRepository> repositoryProvider;

  public GetOrderPromotionDiscountsUsecase_Factory(
      Provider<PromotionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOrderPromotionDiscountsUsecase get() {
    // Each call builds a fresh use case and asks the Provider for a PromotionsRepository right
    // then, so nothing built here is cached or reused between injections.
    return new GetOrderPromotionDiscountsUsecase(repositoryProvider.get());
  }

  public static GetOrderPromotionDiscountsUsecase_Factory create(
      Provider<PromotionsRepository> repositoryProvider) {
    return new GetOrderPromotionDiscountsUsecase_Factory(repositoryProvider);
  }
}

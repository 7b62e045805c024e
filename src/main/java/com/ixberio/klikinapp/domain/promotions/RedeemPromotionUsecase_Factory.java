/*
 * Supplies RedeemPromotionUsecase objects, with all three of their execute overloads, to a Dagger
 * graph from a PromotionsRepository Provider.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new RedeemPromotionUsecase on every get().
 */
public final class RedeemPromotionUsecase_Factory implements Factory<RedeemPromotionUsecase> {
  private final Provider<PromotionsRepository> repositoryProvider;

  public RedeemPromotionUsecase_Factory(
      Provider<PromotionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RedeemPromotionUsecase get() {
    // Builds a new use case on each call, with a repository fetched from the Provider at that
    // moment; no instance is retained.
    return new RedeemPromotionUsecase(repositoryProvider.get());
  }

  public static RedeemPromotionUsecase_Factory create(
      Provider<PromotionsRepository> repositoryProvider) {
    return new RedeemPromotionUsecase_Factory(repositoryProvider);
  }
}

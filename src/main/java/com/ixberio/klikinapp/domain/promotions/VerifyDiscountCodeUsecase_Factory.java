/*
 * Supplies VerifyDiscountCodeUsecase objects to a Dagger graph, holding only the
 * PromotionsRepository Provider passed at creation.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new VerifyDiscountCodeUsecase on every get().
 */
public final class VerifyDiscountCodeUsecase_Factory implements Factory<VerifyDiscountCodeUsecase> {
  private final Provider<PromotionsRepository> repositoryProvider;

  public VerifyDiscountCodeUsecase_Factory(
      Provider<PromotionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyDiscountCodeUsecase get() {
    // Each call yields a distinct use case, and the Provider is not consulted until the first
    // get(), so building the factory never builds a repository.
    return new VerifyDiscountCodeUsecase(repositoryProvider.get());
  }

  public static VerifyDiscountCodeUsecase_Factory create(
      Provider<PromotionsRepository> repositoryProvider) {
    return new VerifyDiscountCodeUsecase_Factory(repositoryProvider);
  }
}

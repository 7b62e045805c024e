/*
 * Supplies CheckDiscountCodesAvailabilityUsecase objects; each gets the PromotionsRepository that
 * the held provider yields at the moment get() runs.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new CheckDiscountCodesAvailabilityUsecase on every get().
 */
public final class CheckDiscountCodesAvailabilityUsecase_Factory implements Factory<CheckDiscountCodesAvailabilityUsecase> {
  /**
   * Stored untouched by the constructor and consulted once per get(), so building the factory
   * resolves no repository.
   */
  private final Provider<PromotionsRepository> repositoryProvider;

  public CheckDiscountCodesAvailabilityUsecase_Factory(
      Provider<PromotionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckDiscountCodesAvailabilityUsecase get() {
    return new CheckDiscountCodesAvailabilityUsecase(repositoryProvider.get());
  }

  /**
   * Static alternative to the constructor; the resulting factory behaves identically.
   */
  public static CheckDiscountCodesAvailabilityUsecase_Factory create(
      Provider<PromotionsRepository> repositoryProvider) {
    return new CheckDiscountCodesAvailabilityUsecase_Factory(repositoryProvider);
  }
}

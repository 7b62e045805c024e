/*
 * Supplies GetCouponsUsecase objects to a Dagger graph by wrapping a Provider of
 * PromotionsRepository.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetCouponsUsecase on every get().
 */
public final class GetCouponsUsecase_Factory implements Factory<GetCouponsUsecase> {
  private final Provider<PromotionsRepository> repositoryProvider;

  public GetCouponsUsecase_Factory(
      Provider<PromotionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCouponsUsecase get() {
    // A new use case is built on each call, and the repository is requested from the Provider at
    // that moment, not when the factory is created.
    return new GetCouponsUsecase(repositoryProvider.get());
  }

  public static GetCouponsUsecase_Factory create(
      Provider<PromotionsRepository> repositoryProvider) {
    return new GetCouponsUsecase_Factory(repositoryProvider);
  }
}

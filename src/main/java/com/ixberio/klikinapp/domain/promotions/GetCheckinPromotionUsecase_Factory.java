/*
 * Supplies GetCheckinPromotionUsecase objects to a Dagger graph: create wraps a
 * PromotionsRepository Provider, and get() pulls a repository from it and builds a use case around
 * it.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetCheckinPromotionUsecase on every get().
 */
public final class GetCheckinPromotionUsecase_Factory implements Factory<GetCheckinPromotionUsecase> {
  private final Provider<PromotionsRepository> repositoryProvider;

  public GetCheckinPromotionUsecase_Factory(
      Provider<PromotionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCheckinPromotionUsecase get() {
    // No instance is kept, so two calls give two distinct use cases; whether they share a
    // repository depends only on the wrapped Provider.
    return new GetCheckinPromotionUsecase(repositoryProvider.get());
  }

  public static GetCheckinPromotionUsecase_Factory create(
      Provider<PromotionsRepository> repositoryProvider) {
    return new GetCheckinPromotionUsecase_Factory(repositoryProvider);
  }
}

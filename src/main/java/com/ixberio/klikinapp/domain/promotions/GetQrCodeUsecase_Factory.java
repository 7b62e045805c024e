/*
 * Supplies GetQrCodeUsecase objects to a Dagger graph by wrapping a PromotionsRepository Provider.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetQrCodeUsecase on every get().
 */
public final class GetQrCodeUsecase_Factory implements Factory<GetQrCodeUsecase> {
  private final Provider<PromotionsRepository> repositoryProvider;

  public GetQrCodeUsecase_Factory(
      Provider<PromotionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetQrCodeUsecase get() {
    // The repository is fetched at each call rather than at construction, and a new use case is
    // returned every time.
    return new GetQrCodeUsecase(repositoryProvider.get());
  }

  public static GetQrCodeUsecase_Factory create(
      Provider<PromotionsRepository> repositoryProvider) {
    return new GetQrCodeUsecase_Factory(repositoryProvider);
  }
}

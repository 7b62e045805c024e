/*
 * Supplies EarnQrCodePointsUsecase objects, each wrapping the PointsRepository the held provider
 * yields at get() time.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.repository.PointsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new EarnQrCodePointsUsecase on every get().
 */
public final class EarnQrCodePointsUsecase_Factory implements Factory<EarnQrCodePointsUsecase> {
  /**
   * The only field; the constructor stores it and get() consults it on every call.
   */
  private final Provider<PointsRepository> repositoryProvider;

  public EarnQrCodePointsUsecase_Factory(
      Provider<PointsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EarnQrCodePointsUsecase get() {
    return new EarnQrCodePointsUsecase(repositoryProvider.get());
  }

  /**
   * Builds the factory exactly as the constructor does and adds no other step.
   */
  public static EarnQrCodePointsUsecase_Factory create(
      Provider<PointsRepository> repositoryProvider) {
    return new EarnQrCodePointsUsecase_Factory(repositoryProvider);
  }
}

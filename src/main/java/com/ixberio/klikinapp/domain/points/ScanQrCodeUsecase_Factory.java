/*
 * Supplies ScanQrCodeUsecase objects, each built around the PointsRepository the stored provider
 * returns at get() time.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.repository.PointsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new ScanQrCodeUsecase on every get().
 */
public final class ScanQrCodeUsecase_Factory implements Factory<ScanQrCodeUsecase> {
  private final Provider<PointsRepository> repositoryProvider;

  public ScanQrCodeUsecase_Factory(
      Provider<PointsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new use case per call; any sharing of the repository between them rests on the provider
   * returning the same object.
   */
  @Override
  public ScanQrCodeUsecase get() {
    return new ScanQrCodeUsecase(repositoryProvider.get());
  }

  /**
   * Same as the constructor.
   */
  public static ScanQrCodeUsecase_Factory create(
      Provider<PointsRepository> repositoryProvider) {
    return new ScanQrCodeUsecase_Factory(repositoryProvider);
  }
}

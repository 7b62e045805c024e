/*
 * Supplies GetPointsConfigUsecase objects; each receives the PointsRepository the held provider
 * yields when get() is called.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.repository.PointsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetPointsConfigUsecase on every get().
 */
public final class GetPointsConfigUsecase_Factory implements Factory<GetPointsConfigUsecase> {
  /**
   * Read only in get(), so the repository lookup is deferred until a use case is needed.
   */
  private final Provider<PointsRepository> repositoryProvider;

  public GetPointsConfigUsecase_Factory(
      Provider<PointsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPointsConfigUsecase get() {
    return new GetPointsConfigUsecase(repositoryProvider.get());
  }

  /**
   * Static route to the constructor.
   */
  public static GetPointsConfigUsecase_Factory create(
      Provider<PointsRepository> repositoryProvider) {
    return new GetPointsConfigUsecase_Factory(repositoryProvider);
  }
}

/*
 * Supplies GetBalanceUseCase objects, pairing each with the PointsRepository the stored provider
 * returns during get().
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.repository.PointsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetBalanceUseCase on every get().
 */
public final class GetBalanceUseCase_Factory implements Factory<GetBalanceUseCase> {
  private final Provider<PointsRepository> repositoryProvider;

  public GetBalanceUseCase_Factory(
      Provider<PointsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the repository first, then constructs a fresh use case around it; nothing carries
   * over between calls.
   */
  @Override
  public GetBalanceUseCase get() {
    return new GetBalanceUseCase(repositoryProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static GetBalanceUseCase_Factory create(
      Provider<PointsRepository> repositoryProvider) {
    return new GetBalanceUseCase_Factory(repositoryProvider);
  }
}

/*
 * Supplies AddWhiteLabelLoginTransactionUsecase objects; each is built around the PointsRepository
 * the stored provider returns when get() runs.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.repository.PointsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new AddWhiteLabelLoginTransactionUsecase on every get().
 */
public final class AddWhiteLabelLoginTransactionUsecase_Factory implements Factory<AddWhiteLabelLoginTransactionUsecase> {
  private final Provider<PointsRepository> repositoryProvider;

  public AddWhiteLabelLoginTransactionUsecase_Factory(
      Provider<PointsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * No instance is kept, so two calls give two separate use cases; whether they share a repository
   * depends only on what the provider hands back.
   */
  @Override
  public AddWhiteLabelLoginTransactionUsecase get() {
    return new AddWhiteLabelLoginTransactionUsecase(repositoryProvider.get());
  }

  /**
   * Static form of the constructor.
   */
  public static AddWhiteLabelLoginTransactionUsecase_Factory create(
      Provider<PointsRepository> repositoryProvider) {
    return new AddWhiteLabelLoginTransactionUsecase_Factory(repositoryProvider);
  }
}

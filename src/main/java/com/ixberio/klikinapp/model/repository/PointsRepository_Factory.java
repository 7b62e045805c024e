/*
 * Supplies PointsRepository to Dagger. get() asks the provider for an ApiClient on each call and
 * passes it to the @Inject constructor, so whether clients are shared is decided by how that
 * provider is scoped.
 */
package com.ixberio.klikinapp.model.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new PointsRepository on every get().
 */
public final class PointsRepository_Factory implements Factory<PointsRepository> {
  private final Provider<ApiClient> apiClientProvider;

  public PointsRepository_Factory(
      Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PointsRepository get() {
    return new PointsRepository(apiClientProvider.get());
  }

  public static PointsRepository_Factory create(
      Provider<ApiClient> apiClientProvider) {
    return new PointsRepository_Factory(apiClientProvider);
  }
}

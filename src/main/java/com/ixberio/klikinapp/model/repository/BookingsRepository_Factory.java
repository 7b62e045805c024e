/*
 * Dagger provider of BookingsRepository: each get() fetches an ApiClient from apiClientProvider
 * and builds a new repository, which creates its own BookingsApi proxy.
 */
package com.ixberio.klikinapp.model.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new BookingsRepository on every get().
 */
public final class BookingsRepository_Factory implements Factory<BookingsRepository> {
  private final Provider<ApiClient> apiClientProvider;

  public BookingsRepository_Factory(
      Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public BookingsRepository get() {
    return new BookingsRepository(apiClientProvider.get());
  }

  /**
   * Only wraps the provider, so no ApiClient is requested until get() runs.
   */
  public static BookingsRepository_Factory create(
      Provider<ApiClient> apiClientProvider) {
    return new BookingsRepository_Factory(apiClientProvider);
  }
}

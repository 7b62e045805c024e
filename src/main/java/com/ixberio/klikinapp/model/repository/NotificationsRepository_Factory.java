/*
 * Dagger provider of NotificationsRepository: each get() pulls an ApiClient from apiClientProvider
 * and builds a new repository, which makes its own NotificationsApi proxy.
 */
package com.ixberio.klikinapp.model.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new NotificationsRepository on every get().
 */
public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
  private final Provider<ApiClient> apiClientProvider;

  public NotificationsRepository_Factory(
      Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public NotificationsRepository get() {
    return new NotificationsRepository(apiClientProvider.get());
  }

  /**
   * Keeps the provider without calling it, so no ApiClient is requested until get() runs.
   */
  public static NotificationsRepository_Factory create(
      Provider<ApiClient> apiClientProvider) {
    return new NotificationsRepository_Factory(apiClientProvider);
  }
}

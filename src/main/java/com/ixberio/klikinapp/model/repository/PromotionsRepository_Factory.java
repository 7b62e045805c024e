/*
 * Supplies PromotionsRepository to Dagger. get() fetches an ApiClient from the provider at the
 * moment of the call and gives it to the @Inject constructor, so any sharing of the client follows
 * from how that provider is scoped.
 */
package com.ixberio.klikinapp.model.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new PromotionsRepository on every get().
 */
public final class PromotionsRepository_Factory implements Factory<PromotionsRepository> {
  private final Provider<ApiClient> apiClientProvider;

  public PromotionsRepository_Factory(
      Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PromotionsRepository get() {
    return new PromotionsRepository(apiClientProvider.get());
  }

  public static PromotionsRepository_Factory create(
      Provider<ApiClient> apiClientProvider) {
    return new PromotionsRepository_Factory(apiClientProvider);
  }
}

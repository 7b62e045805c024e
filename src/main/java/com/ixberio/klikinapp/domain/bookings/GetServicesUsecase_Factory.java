/*
 * Creates GetServicesUsecase for the dependency graph from a provider of the bookings repository.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.repository.BookingsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetServicesUsecase on every get().
 */
public final class GetServicesUsecase_Factory implements Factory<GetServicesUsecase> {
  /**
   * The only dependency; the use case needs nothing besides the repository.
   */
  private final Provider<BookingsRepository> repositoryProvider;

  public GetServicesUsecase_Factory(
      Provider<BookingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetServicesUsecase get() {
    // A new use case per call, each given whatever repositoryProvider.get() returns at that
    // moment.
    return new GetServicesUsecase(repositoryProvider.get());
  }

  public static GetServicesUsecase_Factory create(
      Provider<BookingsRepository> repositoryProvider) {
    return new GetServicesUsecase_Factory(repositoryProvider);
  }
}

/*
 * Builds GetBookingConfigUsecase objects for the dependency graph by pulling a BookingsRepository
 * from the held provider at each request.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.repository.BookingsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetBookingConfigUsecase on every get().
 */
public final class GetBookingConfigUsecase_Factory implements Factory<GetBookingConfigUsecase> {
  /**
   * Final and set once by the constructor, so every get() uses the same provider.
   */
  private final Provider<BookingsRepository> repositoryProvider;

  public GetBookingConfigUsecase_Factory(
      Provider<BookingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBookingConfigUsecase get() {
    // Each call yields a distinct use case object; only the repository may be shared.
    return new GetBookingConfigUsecase(repositoryProvider.get());
  }

  public static GetBookingConfigUsecase_Factory create(
      Provider<BookingsRepository> repositoryProvider) {
    return new GetBookingConfigUsecase_Factory(repositoryProvider);
  }
}

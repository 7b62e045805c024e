/*
 * Feeds CancelBookingUsecase into the dependency graph from a single BookingsRepository provider.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.repository.BookingsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new CancelBookingUsecase on every get().
 */
public final class CancelBookingUsecase_Factory implements Factory<CancelBookingUsecase> {
  /**
   * Held as a Provider so the repository is looked up at each get(), not at construction.
   */
  private final Provider<BookingsRepository> repositoryProvider;

  public CancelBookingUsecase_Factory(
      Provider<BookingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelBookingUsecase get() {
    // Whether successive use cases share one repository depends only on what the provider returns.
    return new CancelBookingUsecase(repositoryProvider.get());
  }

  public static CancelBookingUsecase_Factory create(
      Provider<BookingsRepository> repositoryProvider) {
    return new CancelBookingUsecase_Factory(repositoryProvider);
  }
}

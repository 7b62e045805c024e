/*
 * Provides GetBookingsUsecase to the dependency graph, wrapping a BookingsRepository provider.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.repository.BookingsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetBookingsUsecase on every get().
 */
public final class GetBookingsUsecase_Factory implements Factory<GetBookingsUsecase> {
  private final Provider<BookingsRepository> repositoryProvider;

  public GetBookingsUsecase_Factory(
      Provider<BookingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBookingsUsecase get() {
    // The repository is requested here rather than in the constructor, so none is asked for until
    // a use case is needed.
    return new GetBookingsUsecase(repositoryProvider.get());
  }

  public static GetBookingsUsecase_Factory create(
      Provider<BookingsRepository> repositoryProvider) {
    // Equivalent to calling the constructor directly.
    return new GetBookingsUsecase_Factory(repositoryProvider);
  }
}

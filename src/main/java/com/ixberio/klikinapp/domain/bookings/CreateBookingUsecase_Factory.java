/*
 * Supplies CreateBookingUsecase to the dependency graph, passing it the repository drawn from its
 * one provider.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.repository.BookingsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new CreateBookingUsecase on every get().
 */
public final class CreateBookingUsecase_Factory implements Factory<CreateBookingUsecase> {
  private final Provider<BookingsRepository> repositoryProvider;

  public CreateBookingUsecase_Factory(
      Provider<BookingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateBookingUsecase get() {
    return new CreateBookingUsecase(repositoryProvider.get());
  }

  /**
   * Static alternative to the constructor with the same effect; the provider is not checked, so a
   * null one surfaces as a NullPointerException on the first get().
   */
  public static CreateBookingUsecase_Factory create(
      Provider<BookingsRepository> repositoryProvider) {
    return new CreateBookingUsecase_Factory(repositoryProvider);
  }
}

/*
 * Builds MyBookingsListPresenter instances for the dependency graph. Each build pulls a
 * bookings-retrieval usecase and a cancellation usecase from two providers and passes them to the
 * presenter's constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.CancelBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.GetBookingsUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBookingsListPresenter_Factory implements Factory<MyBookingsListPresenter> {
  private final Provider<GetBookingsUsecase> getBookingsUsecaseProvider;

  private final Provider<CancelBookingUsecase> cancelBookingUsecaseProvider;

  public MyBookingsListPresenter_Factory(
      Provider<GetBookingsUsecase> getBookingsUsecaseProvider,
      Provider<CancelBookingUsecase> cancelBookingUsecaseProvider) {
    this.getBookingsUsecaseProvider = getBookingsUsecaseProvider;
    this.cancelBookingUsecaseProvider = cancelBookingUsecaseProvider;
  }

  @Override
  public MyBookingsListPresenter get() {
    // Both providers are asked again on every call, and each get() constructs a separate
    // presenter.
    return new MyBookingsListPresenter(
        getBookingsUsecaseProvider.get(), cancelBookingUsecaseProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same two providers.
   */
  public static MyBookingsListPresenter_Factory create(
      Provider<GetBookingsUsecase> getBookingsUsecaseProvider,
      Provider<CancelBookingUsecase> cancelBookingUsecaseProvider) {
    return new MyBookingsListPresenter_Factory(
        getBookingsUsecaseProvider, cancelBookingUsecaseProvider);
  }
}

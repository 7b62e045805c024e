/*
 * Builds a CheckBookingPresenter for Dagger. It stores a booking-creation use-case provider and a
 * Context provider, then resolves both on each get() call to make a new presenter. create is the
 * static form of the constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckBookingPresenter_Factory implements Factory<CheckBookingPresenter> {
  private final Provider<CreateBookingUsecase> createBookingUsecaseProvider;

  private final Provider<Context> contextProvider;

  public CheckBookingPresenter_Factory(
      Provider<CreateBookingUsecase> createBookingUsecaseProvider,
      Provider<Context> contextProvider) {
    this.createBookingUsecaseProvider = createBookingUsecaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckBookingPresenter get() {
    // The use case comes before the context, matching the presenter constructor's parameter order.
    return new CheckBookingPresenter(createBookingUsecaseProvider.get(), contextProvider.get());
  }

  public static CheckBookingPresenter_Factory create(
      Provider<CreateBookingUsecase> createBookingUsecaseProvider,
      Provider<Context> contextProvider) {
    return new CheckBookingPresenter_Factory(createBookingUsecaseProvider, contextProvider);
  }
}

/*
 * Supplies ServiceConfirmationPresenter instances for Dagger from two stored Providers, one for
 * the booking use case and one for the Android Context. Each get call reads both providers and
 * passes the values to the constructor, use case first. create is a static equivalent of the
 * constructor taking the same providers.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceConfirmationPresenter_Factory implements Factory<ServiceConfirmationPresenter> {
  private final Provider<CreateBookingUsecase> createBookingUsecaseProvider;

  private final Provider<Context> contextProvider;

  public ServiceConfirmationPresenter_Factory(
      Provider<CreateBookingUsecase> createBookingUsecaseProvider,
      Provider<Context> contextProvider) {
    this.createBookingUsecaseProvider = createBookingUsecaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceConfirmationPresenter get() {
    return new ServiceConfirmationPresenter(createBookingUsecaseProvider.get(), contextProvider.get());
  }

  public static ServiceConfirmationPresenter_Factory create(
      Provider<CreateBookingUsecase> createBookingUsecaseProvider,
      Provider<Context> contextProvider) {
    return new ServiceConfirmationPresenter_Factory(createBookingUsecaseProvider, contextProvider);
  }
}

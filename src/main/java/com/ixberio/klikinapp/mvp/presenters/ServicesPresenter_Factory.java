/*
 * Dagger factory holding one provider per constructor argument of ServicesPresenter. Each get()
 * reads both providers and builds a new presenter, and the static create() just calls the
 * constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import com.ixberio.klikinapp.domain.bookings.GetServicesUsecase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new ServicesPresenter on every get().
 */
public final class ServicesPresenter_Factory implements Factory<ServicesPresenter> {
  private final Provider<GetServicesUsecase> getServicesUsecaseProvider;

  private final Provider<Context> contextProvider;

  public ServicesPresenter_Factory(
      Provider<GetServicesUsecase> getServicesUsecaseProvider,
      Provider<Context> contextProvider) {
    this.getServicesUsecaseProvider = getServicesUsecaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServicesPresenter get() {
    // Provider values are read in constructor order: the use case first, then the Context.
    return new ServicesPresenter(getServicesUsecaseProvider.get(), contextProvider.get());
  }

  public static ServicesPresenter_Factory create(
      Provider<GetServicesUsecase> getServicesUsecaseProvider,
      Provider<Context> contextProvider) {
    return new ServicesPresenter_Factory(getServicesUsecaseProvider, contextProvider);
  }
}

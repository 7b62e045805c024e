/*
 * Dagger factory for HowToGetKliksPresenter: each get() fetches one value from each of the three
 * providers and passes them to a new presenter, while create only wraps the constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new HowToGetKliksPresenter on every get().
 */
public final class HowToGetKliksPresenter_Factory implements Factory<HowToGetKliksPresenter> {
  /**
   * Providers are stored, not called, so nothing is fetched until get().
   */
  private final Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider;

  private final Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider;

  private final Provider<GetCommerceUsecase> getCommerceUsecaseProvider;

  public HowToGetKliksPresenter_Factory(
      Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
      Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider) {
    this.getPointsConfigUsecaseProvider = getPointsConfigUsecaseProvider;
    this.getBookingConfigUsecaseProvider = getBookingConfigUsecaseProvider;
    this.getCommerceUsecaseProvider = getCommerceUsecaseProvider;
  }

  @Override
  public HowToGetKliksPresenter get() {
    // The order points config, booking config, commerce must match the presenter's constructor, as
    // the arguments are passed by position.
    return new HowToGetKliksPresenter(getPointsConfigUsecaseProvider.get(), getBookingConfigUsecaseProvider.get(), getCommerceUsecaseProvider.get());
  }

  /**
   * Gives the same factory the constructor would; callers may use either.
   */
  public static HowToGetKliksPresenter_Factory create(
      Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
      Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider) {
    return new HowToGetKliksPresenter_Factory(getPointsConfigUsecaseProvider, getBookingConfigUsecaseProvider, getCommerceUsecaseProvider);
  }
}

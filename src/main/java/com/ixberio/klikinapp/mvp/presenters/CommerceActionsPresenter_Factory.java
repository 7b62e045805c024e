/*
 * Supplies CommerceActionsPresenter instances for dependency injection. Each get() asks its five
 * providers for a value, in the presenter constructor's parameter order, and builds a fresh
 * presenter from them, so separate calls never share a presenter.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new CommerceActionsPresenter on every get().
 */
public final class CommerceActionsPresenter_Factory implements Factory<CommerceActionsPresenter> {
  /**
   * Read only in get(). Storing providers rather than values defers asking for each use case until
   * a presenter is requested.
   */
  private final Provider<GetBalanceUseCase> getBalanceUseCaseProvider;

  private final Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;

  private final Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider;

  private final Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;

  private final Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider;

  /**
   * Only stores the providers; nothing is resolved or checked here.
   */
  public CommerceActionsPresenter_Factory(
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
      Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider) {
    this.getBalanceUseCaseProvider = getBalanceUseCaseProvider;
    this.getPromotionsUsecaseProvider = getPromotionsUsecaseProvider;
    this.getBookingConfigUsecaseProvider = getBookingConfigUsecaseProvider;
    this.getOrderConfigUsecaseProvider = getOrderConfigUsecaseProvider;
    this.getPaymentConfigUsecaseProvider = getPaymentConfigUsecaseProvider;
  }

  @Override
  public CommerceActionsPresenter get() {
    // A provider that throws stops the build and the exception reaches the caller; the providers
    // called before it have already run.
    return new CommerceActionsPresenter(getBalanceUseCaseProvider.get(), getPromotionsUsecaseProvider.get(), getBookingConfigUsecaseProvider.get(), getOrderConfigUsecaseProvider.get(), getPaymentConfigUsecaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static CommerceActionsPresenter_Factory create(
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
      Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider) {
    return new CommerceActionsPresenter_Factory(getBalanceUseCaseProvider, getPromotionsUsecaseProvider, getBookingConfigUsecaseProvider, getOrderConfigUsecaseProvider, getPaymentConfigUsecaseProvider);
  }
}

/*
 * Dagger factory for GenericScannerPresenter: it holds one provider per constructor argument, and
 * each get() asks all six providers for a value and passes them to a new presenter, so two get()
 * calls never return the same presenter. The static create method only wraps the constructor, so
 * either way of building the factory stores the same six providers and nothing else. No dependency
 * is fetched until get() runs.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.points.EarnQrCodePointsUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.ScanQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GenericScannerPresenter on every get().
 */
public final class GenericScannerPresenter_Factory implements Factory<GenericScannerPresenter> {
  /**
   * The six provider fields are only read in get(); they are final and set once, so a factory
   * keeps the same sources for its whole life.
   */
  private final Provider<ScanQrCodeUsecase> scanQrCodeUsecaseProvider;

  private final Provider<EarnQrCodePointsUsecase> earnQrCodePointsUsecaseProvider;

  private final Provider<GetBalanceUseCase> getBalanceUseCaseProvider;

  private final Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;

  private final Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;

  private final Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;

  public GenericScannerPresenter_Factory(
      Provider<ScanQrCodeUsecase> scanQrCodeUsecaseProvider,
      Provider<EarnQrCodePointsUsecase> earnQrCodePointsUsecaseProvider,
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider) {
    this.scanQrCodeUsecaseProvider = scanQrCodeUsecaseProvider;
    this.earnQrCodePointsUsecaseProvider = earnQrCodePointsUsecaseProvider;
    this.getBalanceUseCaseProvider = getBalanceUseCaseProvider;
    this.getOrderConfigUsecaseProvider = getOrderConfigUsecaseProvider;
    this.getOrderPromotionsUsecaseProvider = getOrderPromotionsUsecaseProvider;
    this.getPromotionsUsecaseProvider = getPromotionsUsecaseProvider;
  }

  @Override
  public GenericScannerPresenter get() {
    // Arguments go by position, so their order must match GenericScannerPresenter's constructor:
    // scan, earn, balance, order config, order promotions, promotions. A provider that throws here
    // makes get() fail before any presenter exists.
    return new GenericScannerPresenter(scanQrCodeUsecaseProvider.get(), earnQrCodePointsUsecaseProvider.get(), getBalanceUseCaseProvider.get(), getOrderConfigUsecaseProvider.get(), getOrderPromotionsUsecaseProvider.get(), getPromotionsUsecaseProvider.get());
  }

  /**
   * Gives the same factory the constructor would; callers may use either.
   */
  public static GenericScannerPresenter_Factory create(
      Provider<ScanQrCodeUsecase> scanQrCodeUsecaseProvider,
      Provider<EarnQrCodePointsUsecase> earnQrCodePointsUsecaseProvider,
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider) {
    return new GenericScannerPresenter_Factory(scanQrCodeUsecaseProvider, earnQrCodePointsUsecaseProvider, getBalanceUseCaseProvider, getOrderConfigUsecaseProvider, getOrderPromotionsUsecaseProvider, getPromotionsUsecaseProvider);
  }
}

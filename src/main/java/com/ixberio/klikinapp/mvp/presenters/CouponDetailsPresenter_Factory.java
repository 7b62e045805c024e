/*
 * Supplies CouponDetailsPresenter to Dagger. The factory keeps a provider for the redeem use case
 * and one for the QR code use case, and each get() draws one of each to build a new presenter.
 * create is the static way to build the factory from those providers.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new CouponDetailsPresenter on every get().
 */
public final class CouponDetailsPresenter_Factory implements Factory<CouponDetailsPresenter> {
  private final Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;

  private final Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider;

  public CouponDetailsPresenter_Factory(
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
    this.redeemPromotionUsecaseProvider = redeemPromotionUsecaseProvider;
    this.getQrCodeUsecaseProvider = getQrCodeUsecaseProvider;
  }

  @Override
  public CouponDetailsPresenter get() {
    // Order matters: the redeem use case is the first constructor argument and the QR code one the
    // second.
    return new CouponDetailsPresenter(redeemPromotionUsecaseProvider.get(), getQrCodeUsecaseProvider.get());
  }

  public static CouponDetailsPresenter_Factory create(
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
    return new CouponDetailsPresenter_Factory(redeemPromotionUsecaseProvider, getQrCodeUsecaseProvider);
  }
}

/*
 * Supplies RewardDetailsPresenter instances for Dagger from two stored Providers, one for the
 * redemption use case and one for the QR-code use case. Each get call reads both providers and
 * passes the values to the presenter constructor, redemption first, matching its parameter order.
 * create is a static equivalent of the constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardDetailsPresenter_Factory implements Factory<RewardDetailsPresenter> {
  private final Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;

  private final Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider;

  public RewardDetailsPresenter_Factory(
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
    this.redeemPromotionUsecaseProvider = redeemPromotionUsecaseProvider;
    this.getQrCodeUsecaseProvider = getQrCodeUsecaseProvider;
  }

  @Override
  public RewardDetailsPresenter get() {
    return new RewardDetailsPresenter(
        redeemPromotionUsecaseProvider.get(), getQrCodeUsecaseProvider.get());
  }

  public static RewardDetailsPresenter_Factory create(
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
    return new RewardDetailsPresenter_Factory(
        redeemPromotionUsecaseProvider, getQrCodeUsecaseProvider);
  }
}

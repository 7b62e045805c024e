/*
 * Supplies CartCheckoutPresenter instances for dependency injection. It holds one Provider per
 * constructor argument, and on each get() it asks every provider for a value and passes the seven
 * results to a new presenter. Nothing is cached here, so two get() calls give two presenters;
 * whether their arguments are shared depends on what each provider returns. The static create()
 * and the constructor are two interchangeable ways to build the factory.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.domain.promotions.CheckDiscountCodesAvailabilityUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionDiscountsUsecase;
import com.ixberio.klikinapp.domain.promotions.VerifyDiscountCodeUsecase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new CartCheckoutPresenter on every get().
 */
public final class CartCheckoutPresenter_Factory implements Factory<CartCheckoutPresenter> {
  /**
   * Each provider field feeds one constructor parameter. The fields are read only by get(), in the
   * order the presenter's constructor declares its parameters.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider;

  private final Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider;

  private final Provider<GetBalanceUseCase> getBalanceUseCaseProvider;

  private final Provider<CheckDiscountCodesAvailabilityUsecase> checkDiscountCodesAvailabilityUsecaseProvider;

  private final Provider<VerifyDiscountCodeUsecase> verifyDiscountCodeUsecaseProvider;

  private final Provider<GetOrderPromotionDiscountsUsecase> getOrderPromotionDiscountsUsecaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public CartCheckoutPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider,
      Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
      Provider<CheckDiscountCodesAvailabilityUsecase> checkDiscountCodesAvailabilityUsecaseProvider,
      Provider<VerifyDiscountCodeUsecase> verifyDiscountCodeUsecaseProvider,
      Provider<GetOrderPromotionDiscountsUsecase> getOrderPromotionDiscountsUsecaseProvider) {
    this.contextProvider = contextProvider;
    this.getPaymentConfigUsecaseProvider = getPaymentConfigUsecaseProvider;
    this.getPointsConfigUsecaseProvider = getPointsConfigUsecaseProvider;
    this.getBalanceUseCaseProvider = getBalanceUseCaseProvider;
    this.checkDiscountCodesAvailabilityUsecaseProvider = checkDiscountCodesAvailabilityUsecaseProvider;
    this.verifyDiscountCodeUsecaseProvider = verifyDiscountCodeUsecaseProvider;
    this.getOrderPromotionDiscountsUsecaseProvider = getOrderPromotionDiscountsUsecaseProvider;
  }

  @Override
  public CartCheckoutPresenter get() {
    // Calls each provider's get() left to right at this moment. If one of them throws, no
    // presenter is built and the exception reaches the caller; the providers called before it have
    // already run.
    return new CartCheckoutPresenter(contextProvider.get(), getPaymentConfigUsecaseProvider.get(), getPointsConfigUsecaseProvider.get(), getBalanceUseCaseProvider.get(), checkDiscountCodesAvailabilityUsecaseProvider.get(), verifyDiscountCodeUsecaseProvider.get(), getOrderPromotionDiscountsUsecaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. All seven provider types
   * differ, so two swapped providers would not compile.
   */
  public static CartCheckoutPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider,
      Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
      Provider<CheckDiscountCodesAvailabilityUsecase> checkDiscountCodesAvailabilityUsecaseProvider,
      Provider<VerifyDiscountCodeUsecase> verifyDiscountCodeUsecaseProvider,
      Provider<GetOrderPromotionDiscountsUsecase> getOrderPromotionDiscountsUsecaseProvider) {
    return new CartCheckoutPresenter_Factory(contextProvider, getPaymentConfigUsecaseProvider, getPointsConfigUsecaseProvider, getBalanceUseCaseProvider, checkDiscountCodesAvailabilityUsecaseProvider, verifyDiscountCodeUsecaseProvider, getOrderPromotionDiscountsUsecaseProvider);
  }
}

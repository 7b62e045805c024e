/*
 * Implements dagger's Factory for PaymentOptionsPresenter. It holds one Provider for each
 * constructor argument and, on every get, asks each provider for a value and builds a new
 * presenter from them.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentOptionsPresenter_Factory implements Factory<PaymentOptionsPresenter> {
  /**
   * The providers are listed in the same order as the presenter's constructor parameters.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetBalanceUseCase> getBalanceUseCaseProvider;

  private final Provider<CreatePaymentUsecase> createPaymentUsecaseProvider;

  private final Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider;

  private final Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider;

  public PaymentOptionsPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
      Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
      Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
      Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider) {
    this.contextProvider = contextProvider;
    this.getBalanceUseCaseProvider = getBalanceUseCaseProvider;
    this.createPaymentUsecaseProvider = createPaymentUsecaseProvider;
    this.getPointsConfigUsecaseProvider = getPointsConfigUsecaseProvider;
    this.getPaymentConfigUsecaseProvider = getPaymentConfigUsecaseProvider;
  }

  @Override
  public PaymentOptionsPresenter get() {
    // Builds a new presenter on every call; whether the use cases are shared depends on how each
    // provider is scoped.
    return new PaymentOptionsPresenter(
        contextProvider.get(),
        getBalanceUseCaseProvider.get(),
        createPaymentUsecaseProvider.get(),
        getPointsConfigUsecaseProvider.get(),
        getPaymentConfigUsecaseProvider.get());
  }

  /**
   * A static shortcut that does the same as calling the constructor.
   */
  public static PaymentOptionsPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
      Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
      Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
      Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider) {
    return new PaymentOptionsPresenter_Factory(contextProvider, getBalanceUseCaseProvider, createPaymentUsecaseProvider, getPointsConfigUsecaseProvider, getPaymentConfigUsecaseProvider);
  }
}

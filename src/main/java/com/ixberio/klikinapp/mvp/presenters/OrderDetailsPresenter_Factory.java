/*
 * Dagger factory for OrderDetailsPresenter. It holds one Provider for each constructor argument,
 * and each get() call builds a new presenter from values pulled from those providers at that
 * moment, in the constructor's parameter order.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  /**
   * The six providers match the presenter constructor's six parameters one for one.
   */
  private final Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider;

  private final Provider<GetPaymentUsecase> getPaymentUsecaseProvider;

  private final Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;

  private final Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;

  private final Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;

  private final Provider<Context> contextProvider;

  public OrderDetailsPresenter_Factory(
      Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider,
      Provider<GetPaymentUsecase> getPaymentUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
      Provider<Context> contextProvider) {  
    this.getOrderByIdUsecaseProvider = getOrderByIdUsecaseProvider;
    this.getPaymentUsecaseProvider = getPaymentUsecaseProvider;
    this.getOrderConfigUsecaseProvider = getOrderConfigUsecaseProvider;
    this.getOrderPromotionsUsecaseProvider = getOrderPromotionsUsecaseProvider;
    this.getPromotionsUsecaseProvider = getPromotionsUsecaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderDetailsPresenter get() {  
    // Argument order must match the OrderDetailsPresenter constructor. Two use case parameters
    // that share a type would compile even if swapped.
    return new OrderDetailsPresenter(
        getOrderByIdUsecaseProvider.get(),
        getPaymentUsecaseProvider.get(),
        getOrderConfigUsecaseProvider.get(),
        getOrderPromotionsUsecaseProvider.get(),
        getPromotionsUsecaseProvider.get(),
        contextProvider.get());
  }

  /**
   * Static shortcut with the same arguments as the constructor. It stores the providers and
   * resolves nothing until get() is called.
   */
  public static OrderDetailsPresenter_Factory create(
      Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider,
      Provider<GetPaymentUsecase> getPaymentUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
      Provider<Context> contextProvider) {  
    return new OrderDetailsPresenter_Factory(
        getOrderByIdUsecaseProvider,
        getPaymentUsecaseProvider,
        getOrderConfigUsecaseProvider,
        getOrderPromotionsUsecaseProvider,
        getPromotionsUsecaseProvider,
        contextProvider);
  }
}

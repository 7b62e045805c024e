/*
 * Dagger factory for OrderTypePresenter. It keeps one Provider for each of the presenter's three
 * use cases, and each get() call builds a new presenter from fresh values taken from those
 * providers.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTypePresenter_Factory implements Factory<OrderTypePresenter> {
  private final Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;

  private final Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider;

  private final Provider<GetPromotionsUsecase> getPromotionsUseCaseProvider;

  public OrderTypePresenter_Factory(
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUseCaseProvider) {  
    this.getOrderPromotionsUsecaseProvider = getOrderPromotionsUsecaseProvider;
    this.getOrderSlotsUsecaseProvider = getOrderSlotsUsecaseProvider;
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
  }

  @Override
  public OrderTypePresenter get() {  
    // Provider values are passed in the constructor's order: order promotions, order slots, then
    // commerce promotions.
    return new OrderTypePresenter(
        getOrderPromotionsUsecaseProvider.get(), getOrderSlotsUsecaseProvider.get(), getPromotionsUseCaseProvider.get());
  }

  public static OrderTypePresenter_Factory create(
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUseCaseProvider) {  
    // Static shortcut that only wraps the three providers; nothing is resolved until get() is
    // called.
    return new OrderTypePresenter_Factory(
        getOrderPromotionsUsecaseProvider, getOrderSlotsUsecaseProvider, getPromotionsUseCaseProvider);
  }
}

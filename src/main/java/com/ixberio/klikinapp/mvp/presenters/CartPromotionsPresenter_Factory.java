/*
 * Builds a CartPromotionsPresenter for Dagger from a Context provider and four use-case providers.
 * The constructor only stores the providers. Each get() resolves all five and passes them in the
 * presenter's constructor order. Because every call makes a new presenter, its checkout state
 * (kliks, totals, selected promotions) is shared only when the caller reuses one instance. create
 * returns the same factory as the constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartPromotionsPresenter_Factory implements Factory<CartPromotionsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider;

  private final Provider<CreateOrderUsecase> createOrderUsecaseProvider;

  private final Provider<CreatePaymentUsecase> createPaymentUsecaseProvider;

  private final Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider;

  public CartPromotionsPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider,
      Provider<CreateOrderUsecase> createOrderUsecaseProvider,
      Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
      Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider) {
    this.contextProvider = contextProvider;
    this.getOrderSlotsUsecaseProvider = getOrderSlotsUsecaseProvider;
    this.createOrderUsecaseProvider = createOrderUsecaseProvider;
    this.createPaymentUsecaseProvider = createPaymentUsecaseProvider;
    this.getOrderByIdUsecaseProvider = getOrderByIdUsecaseProvider;
  }

  @Override
  public CartPromotionsPresenter get() {
    // Argument order must match the presenter constructor: context, order slots, create order,
    // create payment, order by id. The three order use cases differ in type, so a swap between
    // them fails to compile.
    return new CartPromotionsPresenter(
        contextProvider.get(),
        getOrderSlotsUsecaseProvider.get(),
        createOrderUsecaseProvider.get(),
        createPaymentUsecaseProvider.get(),
        getOrderByIdUsecaseProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with these providers in the same order.
   */
  public static CartPromotionsPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider,
      Provider<CreateOrderUsecase> createOrderUsecaseProvider,
      Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
      Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider) {
    return new CartPromotionsPresenter_Factory(
        contextProvider,
        getOrderSlotsUsecaseProvider,
        createOrderUsecaseProvider,
        createPaymentUsecaseProvider,
        getOrderByIdUsecaseProvider);
  }
}

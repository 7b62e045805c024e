/*
 * Builds an OrderContactPresenter for Dagger and holds one provider for each of its four use
 * cases: slots, payment, order and customer editing. get() pulls one instance from each provider
 * and builds a new presenter. create() is the static entry point that wraps the four providers.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderContactPresenter_Factory
    implements Factory<OrderContactPresenter> {
  private final Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider;

  private final Provider<CreatePaymentUsecase> createPaymentUsecaseProvider;

  private final Provider<CreateOrderUsecase> createOrderUsecaseProvider;

  private final Provider<EditCustomerUsecase> editCustomerUsecaseProvider;

  public OrderContactPresenter_Factory(
      Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider,
      Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
      Provider<CreateOrderUsecase> createOrderUsecaseProvider,
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider) {
    this.getOrderSlotsUsecaseProvider = getOrderSlotsUsecaseProvider;
    this.createPaymentUsecaseProvider = createPaymentUsecaseProvider;
    this.createOrderUsecaseProvider = createOrderUsecaseProvider;
    this.editCustomerUsecaseProvider = editCustomerUsecaseProvider;
  }

  @Override
  public OrderContactPresenter get() {
    // Arguments follow the constructor's order: slots, payment, order, then customer editing. All
    // four types differ, so swapping two would not compile.
    return new OrderContactPresenter(
        getOrderSlotsUsecaseProvider.get(),
        createPaymentUsecaseProvider.get(),
        createOrderUsecaseProvider.get(),
        editCustomerUsecaseProvider.get());
  }

  /**
   * Builds the factory without calling any provider; instances are drawn only when get() runs.
   */
  public static OrderContactPresenter_Factory create(
      Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider,
      Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
      Provider<CreateOrderUsecase> createOrderUsecaseProvider,
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider) {
    return new OrderContactPresenter_Factory(
        getOrderSlotsUsecaseProvider,
        createPaymentUsecaseProvider,
        createOrderUsecaseProvider,
        editCustomerUsecaseProvider);
  }
}

/*
 * Builds an OrderCategoryDetailsPresenter for Dagger. Each get() call pulls a
 * GetProductsByCategoryUsecase from the provider.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCategoryDetailsPresenter_Factory
    implements Factory<OrderCategoryDetailsPresenter> {
  private final Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider;

  public OrderCategoryDetailsPresenter_Factory(
      Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider) {
    this.getProductsByCategoryUsecaseProvider = getProductsByCategoryUsecaseProvider;
  }

  @Override
  public OrderCategoryDetailsPresenter get() {
    // Each call returns a new presenter. Only its constructor dependency comes from the provider;
    // the caller sets the view, subcategories and order type later.
    return new OrderCategoryDetailsPresenter(getProductsByCategoryUsecaseProvider.get());
  }

  public static OrderCategoryDetailsPresenter_Factory create(
      Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider) {
    return new OrderCategoryDetailsPresenter_Factory(getProductsByCategoryUsecaseProvider);
  }
}

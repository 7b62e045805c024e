/*
 * Builds an OrderCategoriesPresenter for Dagger. Each get() call draws a
 * GetProductCategoriesUsecase from the provider and returns a new presenter.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCategoriesPresenter_Factory
    implements Factory<OrderCategoriesPresenter> {
  private final Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider;

  public OrderCategoriesPresenter_Factory(
      Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider) {
    this.getProductCategoriesUsecaseProvider = getProductCategoriesUsecaseProvider;
  }

  @Override
  public OrderCategoriesPresenter get() {
    // The provider is asked on every call, so whether the use case instance is shared depends on
    // how that provider is bound.
    return new OrderCategoriesPresenter(getProductCategoriesUsecaseProvider.get());
  }

  public static OrderCategoriesPresenter_Factory create(
      Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider) {
    return new OrderCategoriesPresenter_Factory(getProductCategoriesUsecaseProvider);
  }
}

/*
 * Dagger Factory for ProductsByCategoryListPresenter. Each get() builds a new presenter from a
 * GetProductsByCategoryUsecase taken from the provider at that moment, so the factory holds no
 * presenter between calls.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsByCategoryListPresenter_Factory implements Factory<ProductsByCategoryListPresenter> {
  private final Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider;

  public ProductsByCategoryListPresenter_Factory(
      Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider) {
    this.getProductsByCategoryUsecaseProvider = getProductsByCategoryUsecaseProvider;
  }

  @Override
  public ProductsByCategoryListPresenter get() {
    return new ProductsByCategoryListPresenter(getProductsByCategoryUsecaseProvider.get());
  }

  /**
   * Static helper that does the same as calling the constructor.
   */
  public static ProductsByCategoryListPresenter_Factory create(
      Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider) {
    return new ProductsByCategoryListPresenter_Factory(getProductsByCategoryUsecaseProvider);
  }
}

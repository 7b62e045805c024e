/*
 * Builds a CartDetailsPresenter for Dagger from five use-case providers. The constructor only
 * stores the providers. Each get() call then asks every provider for an instance and passes them
 * to a new presenter, in the order the presenter's constructor expects. Whether two presenters
 * share a use case depends on how each provider is scoped. The static create method builds the
 * same factory as the constructor, for callers that prefer a factory method.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per constructor argument of CartDetailsPresenter and resolves none of them
 * until get() runs.
 */
public final class CartDetailsPresenter_Factory implements Factory<CartDetailsPresenter> {
  private final Provider<GetCommerceUsecase> getCommerceUsecaseProvider;

  private final Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;

  private final Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;

  private final Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider;

  private final Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider;

  public CartDetailsPresenter_Factory(
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider,
      Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider) {
    this.getCommerceUsecaseProvider = getCommerceUsecaseProvider;
    this.getOrderConfigUsecaseProvider = getOrderConfigUsecaseProvider;
    this.getOrderPromotionsUsecaseProvider = getOrderPromotionsUsecaseProvider;
    this.getProductCategoriesUsecaseProvider = getProductCategoriesUsecaseProvider;
    this.getProductsByCategoryUsecaseProvider = getProductsByCategoryUsecaseProvider;
  }

  @Override
  public CartDetailsPresenter get() {
    // Builds a new presenter on every call. The arguments follow the presenter's constructor
    // order: commerce, order config, order promotions, categories, products by category.
    // Reordering them would pass the wrong use case, or fail to compile where the types differ.
    return new CartDetailsPresenter(
        getCommerceUsecaseProvider.get(),
        getOrderConfigUsecaseProvider.get(),
        getOrderPromotionsUsecaseProvider.get(),
        getProductCategoriesUsecaseProvider.get(),
        getProductsByCategoryUsecaseProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with these providers in the same order.
   */
  public static CartDetailsPresenter_Factory create(
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider,
      Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider) {
    return new CartDetailsPresenter_Factory(
        getCommerceUsecaseProvider,
        getOrderConfigUsecaseProvider,
        getOrderPromotionsUsecaseProvider,
        getProductCategoriesUsecaseProvider,
        getProductsByCategoryUsecaseProvider);
  }
}

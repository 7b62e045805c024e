/*
 * Supplies FavoriteCommercesPresenter to Dagger. It keeps a provider of the franchise commerces
 * use case, and each get() builds a new presenter with the instance that provider returns. create
 * builds the factory from that provider.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new FavoriteCommercesPresenter on every get().
 */
public final class FavoriteCommercesPresenter_Factory implements Factory<FavoriteCommercesPresenter> {
  private final Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;

  public FavoriteCommercesPresenter_Factory(
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider) {
    this.getCommercesByFranchiseUsecaseProvider = getCommercesByFranchiseUsecaseProvider;
  }

  @Override
  public FavoriteCommercesPresenter get() {
    // No presenter is reused: two get() calls give two presenters.
    return new FavoriteCommercesPresenter(getCommercesByFranchiseUsecaseProvider.get());
  }

  public static FavoriteCommercesPresenter_Factory create(
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider) {
    return new FavoriteCommercesPresenter_Factory(getCommercesByFranchiseUsecaseProvider);
  }
}

/*
 * Supplies MapPresenter instances to the dependency graph. The constructor keeps the provider of
 * the franchise commerces use case, and each get() asks that provider for a use case and passes it
 * to the presenter's constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new MapPresenter on every get().
 */
public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;

  public MapPresenter_Factory(
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider) {
    this.getCommercesByFranchiseUsecaseProvider = getCommercesByFranchiseUsecaseProvider;
  }

  @Override
  public MapPresenter get() {
    return new MapPresenter(getCommercesByFranchiseUsecaseProvider.get());
  }

  /**
   * Static shortcut that does the same as the constructor.
   */
  public static MapPresenter_Factory create(
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider) {
    return new MapPresenter_Factory(getCommercesByFranchiseUsecaseProvider);
  }
}

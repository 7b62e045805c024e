/*
 * Builds CommerceCataloguePresenter instances for Dagger injection. The factory holds a provider
 * of the catalogue use case and asks it for one on each get(), so every presenter gets whatever
 * that provider returns at that moment.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCatalogueUsecase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new CommerceCataloguePresenter on every get().
 */
public final class CommerceCataloguePresenter_Factory implements Factory<CommerceCataloguePresenter> {
  private final Provider<GetCatalogueUsecase> getCatalogueUsecaseProvider;

  public CommerceCataloguePresenter_Factory(
      Provider<GetCatalogueUsecase> getCatalogueUsecaseProvider) {
    this.getCatalogueUsecaseProvider = getCatalogueUsecaseProvider;
  }

  @Override
  public CommerceCataloguePresenter get() {
    // A new presenter is made on each call, and nothing is cached here.
    return new CommerceCataloguePresenter(getCatalogueUsecaseProvider.get());
  }

  public static CommerceCataloguePresenter_Factory create(
      Provider<GetCatalogueUsecase> getCatalogueUsecaseProvider) {
    return new CommerceCataloguePresenter_Factory(getCatalogueUsecaseProvider);
  }
}

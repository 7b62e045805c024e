package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new ProductDetailsPresenter on every get().
 */
public final class ProductDetailsPresenter_Factory implements Factory<ProductDetailsPresenter> {
  public ProductDetailsPresenter_Factory() {
  }

  @Override
  public ProductDetailsPresenter get() {
    return new ProductDetailsPresenter();
  }

  public static ProductDetailsPresenter_Factory create() {
    return new ProductDetailsPresenter_Factory();
  }
}

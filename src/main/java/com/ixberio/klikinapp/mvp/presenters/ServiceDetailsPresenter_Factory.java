/*
 * Holds a Context provider and passes the provider's current value to the ServiceDetailsPresenter
 * constructor at each get(). The static create() only wraps the constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new ServiceDetailsPresenter on every get().
 */
public final class ServiceDetailsPresenter_Factory implements Factory<ServiceDetailsPresenter> {
  private final Provider<Context> contextProvider;

  public ServiceDetailsPresenter_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceDetailsPresenter get() {
    // Whether the same Context comes back each time is up to the provider passed in.
    return new ServiceDetailsPresenter(contextProvider.get());
  }

  public static ServiceDetailsPresenter_Factory create(
      Provider<Context> contextProvider) {
    return new ServiceDetailsPresenter_Factory(contextProvider);
  }
}

/*
 * Dagger factory that stores a Context provider and, on each get(), builds a new
 * TableBookingPresenter from the provider's current Context. The static create() only wraps the
 * constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new TableBookingPresenter on every get().
 */
public final class TableBookingPresenter_Factory implements Factory<TableBookingPresenter> {
  private final Provider<Context> contextProvider;

  public TableBookingPresenter_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TableBookingPresenter get() {
    // Whether the same Context comes back each time depends on the provider passed in.
    return new TableBookingPresenter(contextProvider.get());
  }

  public static TableBookingPresenter_Factory create(
      Provider<Context> contextProvider) {
    return new TableBookingPresenter_Factory(contextProvider);
  }
}

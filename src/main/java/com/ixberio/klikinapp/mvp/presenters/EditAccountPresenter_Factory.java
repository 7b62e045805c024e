/*
 * Supplies EditAccountPresenter to Dagger. Each get() asks the stored provider for an
 * edit-customer use case and builds a new presenter with it, so no presenter is shared between
 * calls.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new EditAccountPresenter on every get().
 */
public final class EditAccountPresenter_Factory implements Factory<EditAccountPresenter> {
  private final Provider<EditCustomerUsecase> editCustomerUsecaseProvider;

  public EditAccountPresenter_Factory(
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider) {
    this.editCustomerUsecaseProvider = editCustomerUsecaseProvider;
  }

  @Override
  public EditAccountPresenter get() {
    // The provider is asked anew on every call, not once at construction.
    return new EditAccountPresenter(editCustomerUsecaseProvider.get());
  }

  public static EditAccountPresenter_Factory create(
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider) {
    return new EditAccountPresenter_Factory(editCustomerUsecaseProvider);
  }
}

/*
 * Dagger Factory for RegistrationConfirmationPresenter. It stores one provider per constructor
 * dependency. On every get(), it asks each provider for an instance and builds a new presenter,
 * with the edit-customer use case first and the login-transaction use case second. The factory
 * itself keeps no presenter and caches nothing, so whether use cases are shared depends on the
 * providers passed in.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.points.AddWhiteLabelLoginTransactionUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationConfirmationPresenter_Factory implements Factory<RegistrationConfirmationPresenter> {
  private final Provider<EditCustomerUsecase> editCustomerUsecaseProvider;

  private final Provider<AddWhiteLabelLoginTransactionUsecase>
      addWhiteLabelLoginTransactionUsecaseProvider;

  public RegistrationConfirmationPresenter_Factory(
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider,
      Provider<AddWhiteLabelLoginTransactionUsecase> addWhiteLabelLoginTransactionUsecaseProvider) {
    this.editCustomerUsecaseProvider = editCustomerUsecaseProvider;
    this.addWhiteLabelLoginTransactionUsecaseProvider = addWhiteLabelLoginTransactionUsecaseProvider;
  }

  @Override
  public RegistrationConfirmationPresenter get() {
    return new RegistrationConfirmationPresenter(
        editCustomerUsecaseProvider.get(), addWhiteLabelLoginTransactionUsecaseProvider.get());
  }

  /**
   * Static helper that does the same as calling the constructor with the same two providers.
   */
  public static RegistrationConfirmationPresenter_Factory create(
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider,
      Provider<AddWhiteLabelLoginTransactionUsecase> addWhiteLabelLoginTransactionUsecaseProvider) {
    return new RegistrationConfirmationPresenter_Factory(
        editCustomerUsecaseProvider, addWhiteLabelLoginTransactionUsecaseProvider);
  }
}

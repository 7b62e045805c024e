/*
 * Supplies CommercesListPresenter to Dagger from two providers, one for the franchise commerce
 * search use case and one for the customer use case. Every get() takes a fresh pair from them and
 * builds a new presenter. create wraps the same two providers in a new factory.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new CommercesListPresenter on every get().
 */
public final class CommercesListPresenter_Factory implements Factory<CommercesListPresenter> {
  /**
   * A provider is kept rather than an instance, so each presenter gets what the provider gives at
   * build time.
   */
  private final Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;

  private final Provider<GetCustomerUsecase> getCustomerUsecaseProvider;

  public CommercesListPresenter_Factory(
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider) {
    this.getCommercesByFranchiseUsecaseProvider = getCommercesByFranchiseUsecaseProvider;
    this.getCustomerUsecaseProvider = getCustomerUsecaseProvider;
  }

  @Override
  public CommercesListPresenter get() {
    // Arguments follow the presenter's constructor order: the commerces use case, then the
    // customer use case.
    return new CommercesListPresenter(getCommercesByFranchiseUsecaseProvider.get(), getCustomerUsecaseProvider.get());
  }

  public static CommercesListPresenter_Factory create(
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider) {
    return new CommercesListPresenter_Factory(getCommercesByFranchiseUsecaseProvider, getCustomerUsecaseProvider);
  }
}

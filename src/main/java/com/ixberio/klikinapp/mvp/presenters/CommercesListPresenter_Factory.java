package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new CommercesListPresenter on every get().
 */
public final class CommercesListPresenter_Factory implements Factory<CommercesListPresenter> {
  private final Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;

  public CommercesListPresenter_Factory(
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider) {
    this.getCommercesByFranchiseUsecaseProvider = getCommercesByFranchiseUsecaseProvider;
  }

  @Override
  public CommercesListPresenter get() {
    return new CommercesListPresenter(getCommercesByFranchiseUsecaseProvider.get());
  }

  public static CommercesListPresenter_Factory create(
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider) {
    return new CommercesListPresenter_Factory(getCommercesByFranchiseUsecaseProvider);
  }
}

/*
 * Supplies AddCustomerToFranchiseUsecase objects, pairing each with the PointsRepository the held
 * provider yields during get().
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.repository.PointsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new AddCustomerToFranchiseUsecase on every get().
 */
public final class AddCustomerToFranchiseUsecase_Factory implements Factory<AddCustomerToFranchiseUsecase> {
  /**
   * Kept as a provider so the repository is looked up per get() call, not when the factory is
   * created.
   */
  private final Provider<PointsRepository> repositoryProvider;

  public AddCustomerToFranchiseUsecase_Factory(
      Provider<PointsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddCustomerToFranchiseUsecase get() {
    return new AddCustomerToFranchiseUsecase(repositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical effect.
   */
  public static AddCustomerToFranchiseUsecase_Factory create(
      Provider<PointsRepository> repositoryProvider) {
    return new AddCustomerToFranchiseUsecase_Factory(repositoryProvider);
  }
}

/*
 * Supplies GetWhiteLabelGroupConfigUsecase objects to a Dagger graph from a WhiteLabelRepository
 * Provider, which in DaggerActivitiesComponent comes from WhiteLabelModule.
 */
package com.ixberio.klikinapp.domain.whitelabel;

import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new GetWhiteLabelGroupConfigUsecase on every get().
 */
public final class GetWhiteLabelGroupConfigUsecase_Factory implements Factory<GetWhiteLabelGroupConfigUsecase> {
  private final Provider<WhiteLabelRepository> repositoryProvider;

  public GetWhiteLabelGroupConfigUsecase_Factory(
      Provider<WhiteLabelRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWhiteLabelGroupConfigUsecase get() {
    // Builds a new use case per call; the repository is taken from the Provider at this moment and
    // no instance is kept.
    return new GetWhiteLabelGroupConfigUsecase(repositoryProvider.get());
  }

  public static GetWhiteLabelGroupConfigUsecase_Factory create(
      Provider<WhiteLabelRepository> repositoryProvider) {
    return new GetWhiteLabelGroupConfigUsecase_Factory(repositoryProvider);
  }
}

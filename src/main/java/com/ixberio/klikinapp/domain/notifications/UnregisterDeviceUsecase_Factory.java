/*
 * Makes UnregisterDeviceUsecase available to the dependency graph, constructing it with the
 * NotificationsRepository obtained from a provider.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.repository.NotificationsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: builds a new UnregisterDeviceUsecase on every get().
 */
public final class UnregisterDeviceUsecase_Factory implements Factory<UnregisterDeviceUsecase> {
  /**
   * Kept as a provider, not a resolved repository, so building this factory requests nothing.
   */
  private final Provider<NotificationsRepository> repositoryProvider;

  public UnregisterDeviceUsecase_Factory(
      Provider<NotificationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnregisterDeviceUsecase get() {
    // Each call resolves the repository and wraps it in a new use case.
    return new UnregisterDeviceUsecase(repositoryProvider.get());
  }

  public static UnregisterDeviceUsecase_Factory create(
      Provider<NotificationsRepository> repositoryProvider) {
    return new UnregisterDeviceUsecase_Factory(repositoryProvider);
  }
}

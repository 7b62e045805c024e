/*
 * Bridges WhiteLabelModule.provideWhiteLabelRepository into Dagger. get() pulls a
 * WhiteLabelRepositoryFactory from its provider and hands it to the module, and create() builds
 * this factory from the module and that provider. proxyProvideWhiteLabelRepository makes the same
 * module call directly with a factory the caller already has. Both paths reject a null result.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.factories.WhiteLabelRepositoryFactory;
import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WhiteLabelModule_ProvideWhiteLabelRepositoryFactory
        implements Factory<WhiteLabelRepository> {
  private final WhiteLabelModule module;

  private final Provider<WhiteLabelRepositoryFactory> factoryProvider;

  public WhiteLabelModule_ProvideWhiteLabelRepositoryFactory(
      WhiteLabelModule module, Provider<WhiteLabelRepositoryFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public WhiteLabelRepository get() {
    // No result is cached here, so each get() asks factoryProvider again and calls the module
    // method again.
    return Preconditions.checkNotNull(
        module.provideWhiteLabelRepository(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WhiteLabelModule_ProvideWhiteLabelRepositoryFactory create(
      WhiteLabelModule module, Provider<WhiteLabelRepositoryFactory> factoryProvider) {
    return new WhiteLabelModule_ProvideWhiteLabelRepositoryFactory(module, factoryProvider);
  }

  public static WhiteLabelRepository proxyProvideWhiteLabelRepository(
      WhiteLabelModule instance, WhiteLabelRepositoryFactory factory) {
    return Preconditions.checkNotNull(
        instance.provideWhiteLabelRepository(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Exposes WhiteLabelRepository by delegating its creation to an injected factory.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.factories.WhiteLabelRepositoryFactory;
import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the white-label repository through its factory.
 */
@Module
public class WhiteLabelModule {

    @Provides
    WhiteLabelRepository provideWhiteLabelRepository(WhiteLabelRepositoryFactory factory) {
        // Unscoped, so create() runs again for every injection that needs a repository.
        return factory.create();
    }
}

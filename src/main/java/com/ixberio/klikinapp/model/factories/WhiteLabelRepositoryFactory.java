/*
 * Holds the injected ApiClient and turns it into WhiteLabelRepository instances when create() is
 * called.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.repository.ApiClient;
import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;

import javax.inject.Inject;

/**
 * Makes the WhiteLabelRepository that WhiteLabelModule provides.
 */
public class WhiteLabelRepositoryFactory {

    private final ApiClient mApiClient;

    @Inject
    public WhiteLabelRepositoryFactory(ApiClient apiClient) {
        mApiClient = apiClient;
    }

    /**
     * Each call builds a new repository, and all of them share this factory's ApiClient.
     */
    public WhiteLabelRepository create() {
        return new WhiteLabelRepository(mApiClient);
    }
}

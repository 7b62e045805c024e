/*
 * Fetches a franchise's white-label configuration through a WhiteLabelApi built from the ApiClient
 * given to the constructor.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.FranchiseDTO;
import com.ixberio.klikinapp.model.repository.api.WhiteLabelApi;

import rx.Observable;

/**
 * Backend access for the white-label group configuration. Made by WhiteLabelRepositoryFactory.
 */
public class WhiteLabelRepository {

    private final WhiteLabelApi mApi;

    public WhiteLabelRepository(ApiClient apiClient) {
        mApi = apiClient.create(WhiteLabelApi.class);
    }

    public Observable<FranchiseDTO> getGroupConfig(String franchiseId) {
        return mApi.getGroupConfig(franchiseId);
    }
}

/*
 * Forwards franchise, commerce and catalogue calls to the CommercesApi proxy built by ApiClient.
 * Each method returns the API's Observable as is, with no caching, retries or checks on its
 * arguments.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.CatalogueCategoryDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.repository.api.CommercesApi;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Backend access for franchises and commerces.
 */
public class CommercesRepository {

    private final CommercesApi mApi;

    @Inject
    public CommercesRepository(ApiClient apiClient) {
        mApi = apiClient.create(CommercesApi.class);
    }

    /**
     * franchiseId and query reach the API unchanged, so any filtering by query is left to the
     * backend.
     */
    public Observable<List<CommerceDTO>> getByFranchise(String franchiseId, String query) {
        return mApi.getByFranchise(franchiseId, query);
    }

    public Observable<FranchisePublicInfoDTO> getFranchisePublicInfo(String franchiseId) {
        return mApi.getFranchisePublicInfo(franchiseId);
    }

    public Observable<CommerceDTO> get(String id) {
        return mApi.get(id);
    }

    /**
     * Gives the same result type as get(String) but is keyed by oldId instead of id.
     */
    public Observable<CommerceDTO> getByOldId(String oldId) {
        return mApi.getByOldId(oldId);
    }

    public Observable<List<CatalogueCategoryDTO>> getCatalogue(String commerceId, String delivery) {
        return mApi.getCatalogue(commerceId, delivery);
    }
}

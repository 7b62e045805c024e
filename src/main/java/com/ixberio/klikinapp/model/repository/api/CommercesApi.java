/*
 * Declares the franchise and commerce endpoints for Retrofit. Ids fill the {id} path segments, and
 * optional filters travel as query parameters.
 */
package com.ixberio.klikinapp.model.repository.api;

import com.ixberio.klikinapp.model.entities.CatalogueCategoryDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Franchise and commerce endpoints.
 */
public interface CommercesApi {

    @GET("franchises/{id}/commerces")
    Observable<List<CommerceDTO>> getByFranchise(@Path("id") String franchiseId, @Query("query") String query);

    @GET("franchises/{id}/public-info")
    Observable<FranchisePublicInfoDTO> getFranchisePublicInfo(@Path("id") String franchiseId);

    @GET("commerces/{id}")
    Observable<CommerceDTO> get(@Path("id") String id);

    @GET("commerces/{id}/catalogue")
    Observable<List<CatalogueCategoryDTO>> getCatalogue(@Path("id") String commerceId, @Query("delivery") String delivery);

    /**
     * Looks a commerce up by an oldId path segment under commerces/old, rather than by its current
     * id.
     */
    @GET("commerces/old/{oldId}")
    Observable<CommerceDTO> getByOldId(@Path("oldId") String oldId);
}

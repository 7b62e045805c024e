/*
 * Declares the single Retrofit call that reads a franchise's white-label configuration from
 * franchises/{id}/white-label-config and emits it as a FranchiseDTO.
 */
package com.ixberio.klikinapp.model.repository.api;

import com.ixberio.klikinapp.model.entities.FranchiseDTO;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

/**
 * White-label group (franchise) configuration endpoint.
 */
public interface WhiteLabelApi {

    @GET("franchises/{id}/white-label-config")
    Observable<FranchiseDTO> getGroupConfig(@Path("id") String franchiseId);
}

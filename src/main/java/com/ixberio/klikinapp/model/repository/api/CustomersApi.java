/*
 * Declares the Retrofit endpoints that create, update and read a customer by id.
 */
package com.ixberio.klikinapp.model.repository.api;

import com.ixberio.klikinapp.model.entities.CustomerDTO;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Customer profile endpoints.
 */
public interface CustomersApi {

    @POST("customers")
    Observable<CustomerDTO> create(@Body CustomerDTO customer);

    /**
     * Sends the full CustomerDTO as the PUT body, with the id only in the path.
     */
    @PUT("customers/{id}")
    Observable<CustomerDTO> edit(@Path("id") String id, @Body CustomerDTO customer);

    @GET("customers/{id}")
    Observable<CustomerDTO> get(@Path("id") String id);
}

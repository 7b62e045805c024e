/*
 * Passes customer profile calls straight to the CustomersApi proxy from ApiClient and returns its
 * Observables unchanged, so nothing is sent until a caller subscribes.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.repository.api.CustomersApi;

import javax.inject.Inject;

import rx.Observable;

/**
 * Backend access for customer profiles.
 */
public class CustomersRepository {

    private final CustomersApi mApi;

    @Inject
    public CustomersRepository(ApiClient apiClient) {
        mApi = apiClient.create(CustomersApi.class);
    }

    public Observable<CustomerDTO> create(CustomerDTO customer) {
        return mApi.create(customer);
    }

    /**
     * id and the body are passed separately, and the repository does not check that they match.
     */
    public Observable<CustomerDTO> edit(String id, CustomerDTO customer) {
        return mApi.edit(id, customer);
    }

    public Observable<CustomerDTO> get(String id) {
        return mApi.get(id);
    }
}

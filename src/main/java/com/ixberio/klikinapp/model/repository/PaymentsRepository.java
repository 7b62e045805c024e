/*
 * Forwards payment calls to a PaymentsApi that the injected ApiClient creates at construction.
 * Each method returns the API's Observable as is, with no caching or error handling.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repository.api.PaymentsApi;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Backend access for payments.
 */
public class PaymentsRepository {

    private final PaymentsApi mApi;

    @Inject
    public PaymentsRepository(ApiClient apiClient) {
        mApi = apiClient.create(PaymentsApi.class);
    }

    public Observable<PaymentConfigDTO> getPaymentConfig(String commerceId) {
        return mApi.getPaymentConfig(commerceId);
    }

    public Observable<PaymentDTO> create(PaymentDTO payment) {
        return mApi.create(payment);
    }

    public Observable<PaymentDTO> getByOrder(String orderId) {
        return mApi.getByOrder(orderId);
    }

    /**
     * Posts the params map as the body of payments/{id}/verify for the given payment and emits the
     * PaymentDTO that the server returns.
     */
    public Observable<PaymentDTO> verify(String paymentId, Map<String, String> params) {
        return mApi.verify(paymentId, params);
    }

    public Observable<List<PaymentDTO>> getByCustomer(String customerId) {
        return mApi.getByCustomer(customerId);
    }
}

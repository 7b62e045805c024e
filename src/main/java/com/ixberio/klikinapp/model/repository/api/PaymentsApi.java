/*
 * Declares the Retrofit payment endpoints: configuration per commerce, creating and verifying
 * payments, and lookup by order or by customer.
 */
package com.ixberio.klikinapp.model.repository.api;

import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Payment endpoints; a created payment carries the URL of the hosted payment page.
 */
public interface PaymentsApi {

    @GET("commerces/{id}/payment-config")
    Observable<PaymentConfigDTO> getPaymentConfig(@Path("id") String commerceId);

    @POST("payments")
    Observable<PaymentDTO> create(@Body PaymentDTO payment);

    /**
     * The path reads orders/{id}/payment, and a single PaymentDTO is emitted rather than a list.
     */
    @GET("orders/{id}/payment")
    Observable<PaymentDTO> getByOrder(@Path("id") String orderId);

    /**
     * The verification params go in the body as a map of strings.
     */
    @POST("payments/{id}/verify")
    Observable<PaymentDTO> verify(@Path("id") String paymentId, @Body Map<String, String> params);

    @GET("customers/{id}/payments")
    Observable<List<PaymentDTO>> getByCustomer(@Path("id") String customerId);
}

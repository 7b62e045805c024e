/*
 * Declares the Retrofit kliks endpoints. Reads take their ids in path segments, while writes
 * either post a DTO body or, for franchise membership, carry both ids in the URL with no body.
 */
package com.ixberio.klikinapp.model.repository.api;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.QrScanDTO;
import com.ixberio.klikinapp.model.entities.WhiteLabelLoginTransactionDTO;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Kliks (points) endpoints: configuration, balances and transactions.
 */
public interface PointsApi {

    @GET("commerces/{id}/points-config")
    Observable<PointsConfigDTO> getPointsConfig(@Path("id") String commerceId);

    /**
     * Two path values fill one URL: commerces/{id}/balances/{customerId}.
     */
    @GET("commerces/{id}/balances/{customerId}")
    Observable<BalanceDTO> getBalance(@Path("id") String commerceId, @Path("customerId") String customerId);

    @GET("payments/{id}/balance")
    Observable<BalanceDTO> getBalanceForPayment(@Path("id") String paymentId);

    @POST("franchises/{id}/customers/{customerId}")
    Observable<Void> addCustomerToFranchise(@Path("id") String franchiseId, @Path("customerId") String customerId);

    @POST("transactions/white-label-login")
    Observable<Void> addWhiteLabelLoginTransaction(@Body WhiteLabelLoginTransactionDTO transaction);

    @POST("qr-codes/scan")
    Observable<QrScanDTO> scanQrCode(@Body QrScanDTO scan);

    @POST("qr-codes/points")
    Observable<QrScanDTO> earnQrCodePoints(@Body QrScanDTO scan);
}

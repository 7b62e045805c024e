/*
 * Forwards kliks calls to a PointsApi built once from the injected ApiClient. Every method hands
 * back the API's Observable without transforming results or handling errors.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.QrScanDTO;
import com.ixberio.klikinapp.model.entities.WhiteLabelLoginTransactionDTO;
import com.ixberio.klikinapp.model.repository.api.PointsApi;

import javax.inject.Inject;

import rx.Observable;

/**
 * Backend access for kliks configuration, balances and transactions.
 */
public class PointsRepository {

    private final PointsApi mApi;

    @Inject
    public PointsRepository(ApiClient apiClient) {
        mApi = apiClient.create(PointsApi.class);
    }

    public Observable<PointsConfigDTO> getPointsConfig(String commerceId) {
        return mApi.getPointsConfig(commerceId);
    }

    /**
     * Both ids are path segments of commerces/{id}/balances/{customerId}, and Retrofit rejects a
     * null path value, so both must be set.
     */
    public Observable<BalanceDTO> getBalance(String commerceId, String customerId) {
        return mApi.getBalance(commerceId, customerId);
    }

    public Observable<BalanceDTO> getBalanceForPayment(String paymentId) {
        return mApi.getBalanceForPayment(paymentId);
    }

    /**
     * Emits Void, so callers learn only whether the call completed or failed. Both ids travel in
     * the URL and no body is built.
     */
    public Observable<Void> addCustomerToFranchise(String franchiseId, String customerId) {
        return mApi.addCustomerToFranchise(franchiseId, customerId);
    }

    public Observable<Void> addWhiteLabelLoginTransaction(WhiteLabelLoginTransactionDTO transaction) {
        return mApi.addWhiteLabelLoginTransaction(transaction);
    }

    public Observable<QrScanDTO> scanQrCode(QrScanDTO scan) {
        return mApi.scanQrCode(scan);
    }

    /**
     * Sends the same QrScanDTO shape as scanQrCode, but to qr-codes/points instead of
     * qr-codes/scan.
     */
    public Observable<QrScanDTO> earnQrCodePoints(QrScanDTO scan) {
        return mApi.earnQrCodePoints(scan);
    }
}

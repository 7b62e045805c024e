/*
 * Forwards promotion, coupon and discount-code calls to a PromotionsApi that the injected
 * ApiClient builds at construction. Every method returns the API's Observable untouched, so
 * callers sort promotions and handle errors themselves.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.CodeDiscountDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CouponRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderPromotionDiscountsDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.entities.QrCodeDTO;
import com.ixberio.klikinapp.model.repository.api.PromotionsApi;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Backend access for promotions, coupons and discount codes.
 */
public class PromotionsRepository {

    private final PromotionsApi mApi;

    @Inject
    public PromotionsRepository(ApiClient apiClient) {
        mApi = apiClient.create(PromotionsApi.class);
    }

    public Observable<List<PromotionDTO>> getPromotions(String commerceId) {
        return mApi.getPromotions(commerceId);
    }

    /**
     * Unlike getPromotions, this call adds customerId as a query parameter of
     * commerces/{id}/order-promotions.
     */
    public Observable<List<PromotionDTO>> getOrderPromotions(String commerceId, String customerId) {
        return mApi.getOrderPromotions(commerceId, customerId);
    }

    public Observable<PromotionDTO> getCheckinPromotion(String commerceId, String customerId) {
        return mApi.getCheckinPromotion(commerceId, customerId);
    }

    public Observable<List<CouponDTO>> getCoupons(String customerId) {
        return mApi.getCoupons(customerId);
    }

    public Observable<QrCodeDTO> getQrCode(String promotionId) {
        return mApi.getQrCode(promotionId);
    }

    /**
     * redeem posts a PromotionRequestDTO to promotions/redeem, while redeemCoupon posts a whole
     * CouponDTO to coupons/redeem.
     */
    public Observable<PromotionDTO> redeem(PromotionRequestDTO request) {
        return mApi.redeem(request);
    }

    /**
     * Posts the request to coupons and emits the CouponDTO the server returns.
     */
    public Observable<CouponDTO> requestCoupon(CouponRequestDTO request) {
        return mApi.requestCoupon(request);
    }

    public Observable<CouponDTO> redeemCoupon(CouponDTO coupon) {
        return mApi.redeemCoupon(coupon);
    }

    /**
     * Emits a single Boolean read from commerces/{id}/discount-codes/available. A caller can check
     * it before offering verifyDiscountCode.
     */
    public Observable<Boolean> areDiscountCodesAvailable(String commerceId) {
        return mApi.areDiscountCodesAvailable(commerceId);
    }

    /**
     * The code is a path segment, so Retrofit URL-encodes it. customerId is a query parameter and
     * is left out of the URL when it is null.
     */
    public Observable<CodeDiscountDTO> verifyDiscountCode(String commerceId, String code, String customerId) {
        return mApi.verifyDiscountCode(commerceId, code, customerId);
    }

    /**
     * Posts the whole order to orders/promotion-discounts and emits the OrderPromotionDiscountsDTO
     * returned for it.
     */
    public Observable<OrderPromotionDiscountsDTO> getOrderPromotionDiscounts(OrderDTO order) {
        return mApi.getOrderPromotionDiscounts(order);
    }
}

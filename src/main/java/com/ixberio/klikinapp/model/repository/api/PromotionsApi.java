/*
 * Declares the Retrofit endpoints behind PromotionsRepository: promotions per commerce and
 * customer, coupons, promotion QR codes, discount codes and order discounts. Ids and codes fill
 * path segments, customer ids go as query parameters, and write requests carry a DTO body.
 */
package com.ixberio.klikinapp.model.repository.api;

import com.ixberio.klikinapp.model.entities.CodeDiscountDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CouponRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderPromotionDiscountsDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.entities.QrCodeDTO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Promotions, rewards, coupons and discount-code endpoints.
 */
public interface PromotionsApi {

    @GET("commerces/{id}/promotions")
    Observable<List<PromotionDTO>> getPromotions(@Path("id") String commerceId);

    @GET("commerces/{id}/order-promotions")
    Observable<List<PromotionDTO>> getOrderPromotions(@Path("id") String commerceId, @Query("customerId") String customerId);

    /**
     * Emits a single PromotionDTO rather than a list, unlike the two promotion reads above it.
     */
    @GET("commerces/{id}/checkin-promotion")
    Observable<PromotionDTO> getCheckinPromotion(@Path("id") String commerceId, @Query("customerId") String customerId);

    @GET("customers/{id}/coupons")
    Observable<List<CouponDTO>> getCoupons(@Path("id") String customerId);

    @GET("promotions/{id}/qr-code")
    Observable<QrCodeDTO> getQrCode(@Path("id") String promotionId);

    @POST("promotions/redeem")
    Observable<PromotionDTO> redeem(@Body PromotionRequestDTO request);

    @POST("coupons")
    Observable<CouponDTO> requestCoupon(@Body CouponRequestDTO request);

    @POST("coupons/redeem")
    Observable<CouponDTO> redeemCoupon(@Body CouponDTO coupon);

    /**
     * The response body is read as a bare Boolean.
     */
    @GET("commerces/{id}/discount-codes/available")
    Observable<Boolean> areDiscountCodesAvailable(@Path("id") String commerceId);

    /**
     * Retrofit rejects a null code because it is a path value, while a null customerId is simply
     * left out of the query.
     */
    @GET("commerces/{id}/discount-codes/{code}")
    Observable<CodeDiscountDTO> verifyDiscountCode(@Path("id") String commerceId, @Path("code") String code, @Query("customerId") String customerId);

    /**
     * Posts the whole OrderDTO as the body and emits an OrderPromotionDiscountsDTO for it.
     */
    @POST("orders/promotion-discounts")
    Observable<OrderPromotionDiscountsDTO> getOrderPromotionDiscounts(@Body OrderDTO order);
}

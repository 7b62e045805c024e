/*
 * Declares the Retrofit ordering endpoints: per-commerce configuration, slots and categories,
 * products per category, and order creation and lookup. Each call emits its parsed response
 * through an Observable.
 */
package com.ixberio.klikinapp.model.repository.api;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Ordering endpoints: configuration, slots, catalogue and orders.
 */
public interface OrdersApi {

    @GET("commerces/{id}/order-config")
    Observable<OrderConfigDTO> getOrderConfig(@Path("id") String commerceId);

    /**
     * delivery is a query parameter, so a null value leaves it out of the URL.
     */
    @GET("commerces/{id}/order-slots")
    Observable<OrderSlotsDTO> getOrderSlots(@Path("id") String commerceId, @Query("delivery") String delivery);

    @GET("commerces/{id}/product-categories")
    Observable<List<ProductCategoryDTO>> getProductCategories(@Path("id") String commerceId, @Query("delivery") String delivery);

    /**
     * The Java parameter is named orderType, but it is sent under the "delivery" query key,
     * matching the other catalogue calls.
     */
    @GET("product-categories/{categoryId}/products")
    Observable<List<ProductDTO>> getProductsByCategory(@Path("categoryId") String categoryId, @Query("delivery") String orderType);

    /**
     * The order goes as the request body, and the server's OrderDTO is emitted.
     */
    @POST("orders")
    Observable<OrderDTO> create(@Body OrderDTO order);

    @GET("orders/{id}")
    Observable<OrderDTO> get(@Path("id") String orderId);

    @GET("customers/{id}/orders")
    Observable<List<OrderDTO>> getByCustomer(@Path("id") String customerId);
}

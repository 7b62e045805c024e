/*
 * Passes ordering calls straight through to an OrdersApi that the injected ApiClient creates once
 * in the constructor. Every method returns the API's Observable unchanged, with no caching,
 * mapping or error handling, so callers deal with threading and failures.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.repository.api.OrdersApi;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Backend access for ordering.
 */
public class OrdersRepository {

    private final OrdersApi mApi;

    @Inject
    public OrdersRepository(ApiClient apiClient) {
        mApi = apiClient.create(OrdersApi.class);
    }

    public Observable<OrderConfigDTO> getOrderConfig(String commerceId) {
        return mApi.getOrderConfig(commerceId);
    }

    public Observable<OrderSlotsDTO> getOrderSlots(String commerceId, String delivery) {
        return mApi.getOrderSlots(commerceId, delivery);
    }

    public Observable<List<ProductCategoryDTO>> getProductCategories(String commerceId, String delivery) {
        return mApi.getProductCategories(commerceId, delivery);
    }

    /**
     * The orderType argument is sent under the "delivery" query key, the same key that
     * getOrderSlots and getProductCategories fill from their delivery argument.
     */
    public Observable<List<ProductDTO>> getProductsByCategory(String categoryId, String orderType) {
        return mApi.getProductsByCategory(categoryId, orderType);
    }

    /**
     * Posts the order as the request body to orders and emits the OrderDTO the server returns.
     */
    public Observable<OrderDTO> create(OrderDTO order) {
        return mApi.create(order);
    }

    public Observable<OrderDTO> get(String orderId) {
        return mApi.get(orderId);
    }

    public Observable<List<OrderDTO>> getByCustomer(String customerId) {
        return mApi.getByCustomer(customerId);
    }
}

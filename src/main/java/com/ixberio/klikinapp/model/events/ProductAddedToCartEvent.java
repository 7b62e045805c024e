package com.ixberio.klikinapp.model.events;

import com.ixberio.klikinapp.model.entities.ProductRequestDTO;

/**
 * EventBus event posted when one unit of a product is added to the cart.
 */
public class ProductAddedToCartEvent {

    private final ProductRequestDTO product;

    public ProductAddedToCartEvent(ProductRequestDTO product) {
        this.product = product;
    }

    public ProductRequestDTO getProduct() {
        return product;
    }
}

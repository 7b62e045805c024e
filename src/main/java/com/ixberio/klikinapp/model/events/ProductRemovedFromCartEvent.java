package com.ixberio.klikinapp.model.events;

import com.ixberio.klikinapp.model.entities.ProductRequestDTO;

/**
 * EventBus event posted when one unit of a product is removed from the cart.
 */
public class ProductRemovedFromCartEvent {

    private final ProductRequestDTO product;

    public ProductRemovedFromCartEvent(ProductRequestDTO product) {
        this.product = product;
    }

    public ProductRequestDTO getProduct() {
        return product;
    }
}

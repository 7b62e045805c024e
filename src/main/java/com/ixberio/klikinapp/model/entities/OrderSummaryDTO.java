package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * Summary of an order as stored by the server: its product lines.
 */
public class OrderSummaryDTO {

    private List<OrderSummaryProductDTO> products;

    public OrderSummaryDTO() {
    }

    public List<OrderSummaryProductDTO> getProducts() {
        return products;
    }
}

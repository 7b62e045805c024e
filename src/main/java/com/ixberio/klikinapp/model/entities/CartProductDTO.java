package com.ixberio.klikinapp.model.entities;

/**
 * A line of the cart: a configured product and how many units of it are ordered.
 */
public class CartProductDTO {

    private ProductRequestDTO product;
    private int amount;

    public CartProductDTO() {
    }

    public ProductRequestDTO getProduct() {
        return product;
    }

    public void setProduct(ProductRequestDTO product) {
        this.product = product;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}

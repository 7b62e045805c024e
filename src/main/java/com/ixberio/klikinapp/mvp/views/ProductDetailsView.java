package com.ixberio.klikinapp.mvp.views;

/**
 * Contract for configuring one product (options, extras, quantity, comments) before adding it to
 * the cart. Prices are in major currency units.
 */
public interface ProductDetailsView extends View {

    void setProductBasePrice(float price);

    void updateTotalPrice(float total);

    /**
     * True when every option and extra group holds a number of picks within its limits.
     */
    boolean validateProduct();

    String getComments();

    /**
     * The product has been added to the cart: the screen closes.
     */
    void addProduct();
}

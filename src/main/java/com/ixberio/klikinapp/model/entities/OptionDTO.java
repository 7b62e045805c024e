package com.ixberio.klikinapp.model.entities;

/**
 * An option of a product option group; its price (major currency units) is added to the product price.
 */
public class OptionDTO implements ProductItem {

    private String id;
    private String name;
    private float price;

    public OptionDTO() {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public float getPrice() {
        return price;
    }
}

package com.ixberio.klikinapp.model.entities;

/**
 * An extra ingredient of a product; its price (major currency units) is added to the product price.
 */
public class IngredientDTO implements ProductItem {

    private String id;
    private String name;
    private float price;

    public IngredientDTO() {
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

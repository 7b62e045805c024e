package com.ixberio.klikinapp.model.entities;

/**
 * A selectable item of a product group: an option (OptionDTO) or an extra ingredient
 * (IngredientDTO). The price is in major currency units, like the product price.
 */
public interface ProductItem {

    String getId();

    String getName();

    float getPrice();
}

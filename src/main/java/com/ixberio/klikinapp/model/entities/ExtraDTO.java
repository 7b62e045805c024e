package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A group of extra ingredients that can be added to a product.
 */
public class ExtraDTO extends ProductItemGroup {

    private List<IngredientDTO> items;

    public ExtraDTO() {
    }

    @Override
    public List<IngredientDTO> getItems() {
        return items;
    }
}

package com.ixberio.klikinapp.model.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of a commerce's catalogue, holding products and nested subcategories.
 */
public class CatalogueCategoryDTO {

    private String name;
    private List<ProductDTO> products;
    private List<CatalogueCategoryDTO> subcategories;

    public CatalogueCategoryDTO() {
    }

    public String getName() {
        return name;
    }

    public List<ProductDTO> getProducts() {
        return products;
    }

    public List<CatalogueCategoryDTO> getSubcategories() {
        return subcategories;
    }

    /**
     * The direct subcategories of this category as a new list; empty, never null, when it has
     * none.
     */
    public List<CatalogueCategoryDTO> extractSubcategories() {
        List<CatalogueCategoryDTO> result = new ArrayList<>();
        if (subcategories != null) {
            for (CatalogueCategoryDTO subcategory : subcategories) {
                if (subcategory != null) {
                    result.add(subcategory);
                }
            }
        }
        return result;
    }
}

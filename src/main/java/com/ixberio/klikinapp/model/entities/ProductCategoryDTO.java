package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A category of the order catalogue of a commerce, possibly with subcategories.
 */
public class ProductCategoryDTO {

    private String id;
    private String name;
    private PhotoDTO photo;
    private List<ProductCategoryDTO> subcategories;

    public ProductCategoryDTO() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public PhotoDTO getPhoto() {
        return photo;
    }

    public List<ProductCategoryDTO> getSubcategories() {
        return subcategories;
    }
}

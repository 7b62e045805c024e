package com.ixberio.klikinapp.model.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * A product of the order catalogue. Its price, and those of its options and extras, are floats in
 * major currency units (for example 5.5), unlike the order and payment amounts, which are in
 * minor units.
 */
public class ProductDTO {

    private String id;
    private String commerceId;
    private String categoryId;
    private String name;
    private String description;
    private float price;
    private PhotoDTO photo;
    private List<OptionGroupDTO> optionGroups;
    private List<ExtraDTO> extras;

    public ProductDTO() {
    }

    public String getId() {
        return id;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public float getPrice() {
        return price;
    }

    public PhotoDTO getPhoto() {
        return photo;
    }

    /**
     * Never null: a product without option groups gives an empty list.
     */
    public List<OptionGroupDTO> getOptionGroups() {
        return optionGroups != null ? optionGroups : new ArrayList<>();
    }

    /**
     * Never null: a product without extras gives an empty list.
     */
    public List<ExtraDTO> getExtras() {
        return extras != null ? extras : new ArrayList<>();
    }
}

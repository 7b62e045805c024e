package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * One unit of a product in the cart, as sent with the order: the product, the ids and names of the
 * chosen options and extras, and their prices. price is the unit price of the product alone;
 * optionsPrices and extrasPrices are the per-unit sums of the chosen options and extras. All three
 * are floats in major currency units, like ProductDTO.getPrice().
 */
public class ProductRequestDTO {

    private static final String DETAILS_SEPARATOR = ", ";

    private String id;
    private String commerceId;
    private String categoryId;
    private String name;
    private String description;
    private float price;
    private List<String> options;
    private List<String> optionsDetails;
    private float optionsPrices;
    private List<String> extras;
    private List<String> extrasDetails;
    private float extrasPrices;
    private String comments;

    public ProductRequestDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setOptionsDetails(List<String> optionsDetails) {
        this.optionsDetails = optionsDetails;
    }

    public float getOptionsPrices() {
        return optionsPrices;
    }

    public void setOptionsPrices(float optionsPrices) {
        this.optionsPrices = optionsPrices;
    }

    public void setExtras(List<String> extras) {
        this.extras = extras;
    }

    public void setExtrasDetails(List<String> extrasDetails) {
        this.extrasDetails = extrasDetails;
    }

    public float getExtrasPrices() {
        return extrasPrices;
    }

    public void setExtrasPrices(float extrasPrices) {
        this.extrasPrices = extrasPrices;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * The names of the chosen options joined with ", ", e.g. "Large, Spicy"; "" when there are none.
     */
    public String getOptionsString() {
        return join(optionsDetails);
    }

    /**
     * The names of the chosen extras joined with ", "; "" when there are none.
     */
    public String getExtrasString() {
        return join(extrasDetails);
    }

    private static String join(List<String> details) {
        StringBuilder joined = new StringBuilder();
        if (details != null) {
            for (String detail : details) {
                if (joined.length() > 0) {
                    joined.append(DETAILS_SEPARATOR);
                }
                joined.append(detail);
            }
        }
        return joined.toString();
    }
}

package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;

import java.util.List;

/**
 * Contract for the root catalogue of an order: the category grid and the delivery minimum notes.
 */
public interface OrderCategoriesView extends View {

    void updateGrid(List<ProductCategoryDTO> productCategories);

    void showCategoryProducts(String categoryId, String categoryName, String orderType, List<ProductCategoryDTO> subcategories);

    /**
     * The amount is in minor currency units.
     */
    void showMinimumPriceForDelivery(int minimumAmount, String currency);

    /**
     * The amount is in minor currency units.
     */
    void showMinimumAmountForFreeDelivery(int amount, String currency);
}

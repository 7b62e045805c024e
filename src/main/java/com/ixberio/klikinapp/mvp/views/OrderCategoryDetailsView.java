/*
 * Screen contract for one order category, whose subcategories and products each have their own
 * show/hide pair.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;

import java.util.List;

/**
 * Contract for one product category of an order: its subcategories and its products.
 */
public interface OrderCategoryDetailsView extends View {

    void setTitle(String title);

    void showSubcategories(List<ProductCategoryDTO> categories);

    void hideSubcategories();

    void showProducts(List<ProductDTO> products);

    void hideProducts();

    /**
     * Takes the same arguments as OrderCategoriesView.showCategoryProducts, so a subcategory is
     * opened the same way as a root category.
     */
    void showCategoryProducts(String categoryId, String categoryName, String orderType, List<ProductCategoryDTO> subcategories);

    void viewProductDetails(ProductDTO product);
}

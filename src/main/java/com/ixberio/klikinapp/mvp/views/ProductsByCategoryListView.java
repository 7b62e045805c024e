package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.ProductDTO;

import java.util.List;

/**
 * Contract for the plain product list of one category of an order.
 */
public interface ProductsByCategoryListView extends View {

    void setTitle(String categoryName);

    void updateList(List<ProductDTO> products);

    void viewProductDetails(ProductDTO product);
}

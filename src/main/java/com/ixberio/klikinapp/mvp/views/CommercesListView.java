package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.List;

/**
 * Contract of the commerces list of the multi-commerce home.
 */
public interface CommercesListView extends View {

    void setCommerces(List<CommerceDTO> commerces);

    void clearList();

    void showCommerce(CommerceDTO commerce);

    void showMap();
}

/*
 * Screen contract for the commerces map: it clears the map, puts a list of commerces on it, and
 * opens one commerce's details or the list.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.List;

/**
 * Contract of the commerces map.
 */
public interface MapView extends View {

    void enablePadding();

    void clearMap();

    void updateCommerces(List<CommerceDTO> commerces);

    void showCommerceDetailsScreen(CommerceDTO commerce);

    void showCommercesListScreen();

    void showResultCommerces();
}

package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.List;

/**
 * The list of the franchise's commerces a new customer picks a favourite from.
 */
public interface FavoriteCommercesView extends View {

    void setCommerces(List<CommerceDTO> commerces);

    void showConfirmationAccountScreen(CommerceDTO commerce);
}

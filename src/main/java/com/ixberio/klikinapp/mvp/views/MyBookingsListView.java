package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BookingDTO;

import java.util.List;

/**
 * The customer's bookings, active or past.
 */
public interface MyBookingsListView extends View {

    void showNoItemsMessage(boolean show);

    void hideNoItemsMessage();

    void hideList();

    /**
     * @param showCancelButton true for the active bookings, which can still be cancelled
     */
    void showList(boolean showCancelButton);

    void updateList(List<BookingDTO> bookings);

    void showCancelInfoDialog();
}

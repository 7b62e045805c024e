/*
 * Screen contract for how kliks are earned at a commerce: the balance and its currency, the
 * check-in content (plain points or points per slot), and an optional booking layout.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CheckinSlotDTO;

import java.util.List;

/**
 * Contract of "how to get kliks" at a commerce.
 */
public interface HowToGetKliksView extends View {

    void setKliks(int kliks, String currency);

    void setCheckinType(String type);

    void setSimpleCheckinContent(int points);

    void setSlotContent(int defaultPoints, List<CheckinSlotDTO> slots);

    void hideCheckinLayout();

    void showBookingLayout(int points);

    void hideBookingLayout();
}

package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PaymentDTO;

import java.util.List;

/**
 * Contract for the list of the customer's payments.
 */
public interface MyPaymentsView extends View {

    void updateList(List<PaymentDTO> payments);

    void showList();

    void hideList();

    void showNoItemsMessage();

    void hideNoItemsMessage();
}

/*
 * Screen contract for a commerce's bookable services: the list or a no-items message, a toolbar,
 * and the step to one service's details, which carries the commerce and its booking config along.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;

import java.util.List;

/**
 * The bookable services of a commerce.
 */
public interface ServicesView extends View {

    void updateList(List<ServiceDTO> services);

    void viewServiceDetails(CommerceDTO commerce, BookingConfigDTO config, ServiceDTO service);

    void setToolbar(String commerceName, String type);

    void showNoItemsMessage();

    void hideNoItemsMessage();

    void hideList();
}

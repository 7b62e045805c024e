package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * What a commerce screen offers (kliks, book, order, pay, promotions, rewards, catalogue) and the
 * screens those actions open. Implemented by the single-commerce home and the commerce details.
 */
public interface CommerceActionsView extends View {

    void showKliks(int kliks);

    void showBookingAvailable(boolean available);

    void showOrderAvailable(boolean available);

    void showPaymentAvailable(boolean available);

    void showServicesScreen(CommerceDTO commerce, BookingConfigDTO config);

    void showOrderTypeScreen(CommerceRequestDTO commerce, OrderConfigDTO config);

    void showPaymentScreen(PaymentDTO payment);

    void showRewardsScreen(List<PromotionDTO> rewards, BalanceDTO balance, String logoUrl);

    void showPromotionsScreen(List<PromotionDTO> promotions, BalanceDTO balance, String logoUrl);

    void showCatalogueScreen(String commerceId, String currency, String delivery);
}

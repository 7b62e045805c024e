/*
 * Declares the orders list screen. It fills, shows or hides the list, shows an empty-list message
 * for active or past orders, and restarts a previous order through the repeat-order flow.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface MyOrdersListView extends View {
    void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion);

    void updateList(List<OrderDTO> orders);

    void hideList();

    void showList();

    /**
     * The flag picks the message of the active list or of the past one.
     */
    void showNoItemsMessage(boolean active);

    void hideNoItemsMessage();
}

/*
 * Declares the new-order screen. It adds fragments and removes the most recently added one, and
 * keeps a product counter and a running price with its currency. It opens order details with the
 * same order, configuration and promotion arguments as the other order-flow views.
 */
package com.ixberio.klikinapp.mvp.views;

import android.support.v4.app.Fragment;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface NewOrderView extends View {
    void showDetailsButton();

    void hideDetailsButton();

    void showOrderDetails(OrderConfigDTO orderConfig, OrderDTO order, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion);

    void updateCounter(int productsCount);

    void updatePrice(float price, String currency);

    void removeLastFragment();

    void addFragment(Fragment fragment);
}

package com.ixberio.klikinapp.mvp.views;

import android.support.v4.app.Fragment;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * Contract for the host screen of a new order, which stacks step fragments.
 */
public interface NewOrderView extends View {
    void showDetailsButton();

    void hideDetailsButton();

    void showOrderDetails(OrderConfigDTO orderConfig, OrderDTO order, List<PromotionDTO> firstOrderPromotion, List<PromotionDTO> promotions, List<PromotionDTO> gifts, List<PromotionDTO> rewards, PromotionDTO orderReward);

    void updateCounter(int productsCount);

    void updatePrice(float consumerPrice, String formattedPrice);

    /**
     * Pairs with addFragment to move back one step in the stack.
     */
    void removeLastFragment();

    /**
     * Uses the support library Fragment type, so callers must pass that type.
     */
    void addFragment(Fragment fragment);
}

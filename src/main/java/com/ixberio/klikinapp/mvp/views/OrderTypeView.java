package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * Contract for choosing delivery, on-site or take-away, each button shown or hidden on its own.
 */
public interface OrderTypeView extends View {
    void showDeliveryButton();

    void hideDeliveryButton();

    void showOnSiteButton();

    void hideOnSiteButton();

    void showTakeAwayButton();

    void hideTakeAwayButton();

    void showNameDialog();

    /**
     * The flag tells the dialog whether a table number can be given.
     */
    void showTableDialog(boolean tableNumberAvailable);

    void showZipDialog();

    /**
     * A percentage and the string resource that describes it.
     */
    void showDiscount(int percentage, int descriptionResId);

    /**
     * Hands the order type back with the name and table number gathered by the dialogs.
     */
    void returnResult(String orderType, String name, String tableNumber);

    void showDeliveryAreasDialog();

    void startOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion);
}

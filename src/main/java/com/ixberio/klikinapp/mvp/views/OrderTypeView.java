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
     * The flag tells the dialog whether a table is required.
     */
    void showTableDialog(boolean requiresTable);

    void showZipDialog();

    /**
     * Both values are ints: a percentage and a minimum order amount.
     */
    void showDiscount(int percentage, int minimumOrder);

    /**
     * Hands the choice back with the name and zip gathered by the dialogs.
     */
    void returnResult(String result, String name, String zip);

    void showDeliveryAreasDialog();

    void startOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> firstOrderPromotion, List<PromotionDTO> promotions, List<PromotionDTO> gifts, List<PromotionDTO> rewards, PromotionDTO orderReward);
}

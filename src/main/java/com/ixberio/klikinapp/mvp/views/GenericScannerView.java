/*
 * Declares what a generic scanner flow can make its screen do. It can show dialogs for options,
 * age errors, points, names and registration promotions, and pause or resume scanning. It can also
 * open commerce, promotion, reward, payment or order screens.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface GenericScannerView extends View {
    void showOptionsDialog(String commerceName, float price, String currency);

    void showAgeErrorDialog();

    void showPointsConfirmationDialog(int registrationPoints);

    void showPromotionDetailsScreen(CommerceDTO commerce, PromotionDTO promotion);

    void showSingleCommerceDetailsScreen(CommerceDTO commerce);

    void showCommerceDetailsScreen(CommerceDTO commerce);

    void showNameDialog();

    void showPaymentScreen(PaymentDTO payment);

    /**
     * Takes the values of showOptionsDialog and the kliks earned.
     */
    void showRegistrationPromotionDialog(String commerceName, float price, String currency, int points);

    void showRewardDetailsScreen(CommerceDTO commerce, BalanceDTO balance, PromotionDTO promotion);

    /**
     * Takes the same order, configuration, four promotion lists and single first-order promotion
     * as the order-flow methods of the other views, so one group of values can feed any of them.
     */
    void startOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion);

    /**
     * Paired with resumeScanner; nothing in this interface resumes scanning by itself, so each
     * pause needs a matching resume.
     */
    void pauseScanner();

    void resumeScanner();
}

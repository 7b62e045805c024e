package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * Contract of the single-commerce home: the commerce, the check-in promotion card, the customer's
 * messages and coupons, the commerce's survey, and the actions of CommerceActionsView.
 */
public interface SingleHomeView extends CommerceActionsView {

    void showCommerce(CommerceDTO commerce);

    void showGroupName(String name);

    void showCheckinPromotion(PromotionDTO promotion);

    void hideCheckinPromotion();

    void showCheckinPromotionScreen(PromotionDTO promotion);

    void showPromotionsAvailable(boolean promotions, boolean rewards);

    void showMessagesCount(int count);

    void showCouponsCount(int count);

    void showSurvey(String question, List<String> answers);

    void showCommerceDetailsScreen(CommerceDTO commerce);

    void showLoginScreen();
}

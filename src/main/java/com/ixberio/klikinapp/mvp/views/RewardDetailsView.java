package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PromotionDTO;

/**
 * Contract for one reward: its data, the customer's kliks and the redeem button.
 */
public interface RewardDetailsView extends View {

    void setImage(String url);

    void setDescription(String description);

    void setName(String name);

    void setPrice(int kliks);

    void showRedeemButton();

    void hideRedeemButton();

    void showConditions(String conditions);

    void setCurrentKliks(int kliks);

    void showConfirmationScreen(PromotionDTO promotion, String qrCode);
}

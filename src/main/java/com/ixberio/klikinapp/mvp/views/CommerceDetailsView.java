package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

/**
 * Contract of the commerce details (full and simple): the commerce's photos, description, phone,
 * links, and its check-in promotion.
 */
public interface CommerceDetailsView extends View {

    void showCommerce(CommerceDTO commerce);

    void showCheckinPromotion(PromotionDTO promotion);

    void hideCheckinPromotion();

    void showCheckinPromotionScreen(PromotionDTO promotion);
}

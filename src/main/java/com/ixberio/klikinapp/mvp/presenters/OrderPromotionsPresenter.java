package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * What the presenters of an order being built (the order screen and its cart) hold for the
 * checkout: the commerce's order config and the order promotions of each kind, as the screen
 * hands them in.
 */
public abstract class OrderPromotionsPresenter extends BasePresenter {

    protected OrderConfigDTO mConfig;
    protected List<PromotionDTO> mDiscountPromotions;
    protected List<PromotionDTO> mGiftPromotions;
    protected List<PromotionDTO> mRewardPromotions;
    protected List<PromotionDTO> mRegularPromotions;
    protected PromotionDTO mFirstOrderPromotion;

    public void setConfig(OrderConfigDTO config) {
        mConfig = config;
    }

    public void setDiscountPromotions(List<PromotionDTO> discountPromotions) {
        mDiscountPromotions = discountPromotions;
    }

    public void setGiftPromotions(List<PromotionDTO> giftPromotions) {
        mGiftPromotions = giftPromotions;
    }

    public void setRewardPromotions(List<PromotionDTO> rewardPromotions) {
        mRewardPromotions = rewardPromotions;
    }

    public void setRegularPromotions(List<PromotionDTO> regularPromotions) {
        mRegularPromotions = regularPromotions;
    }

    public void setFirstOrderPromotion(PromotionDTO firstOrderPromotion) {
        mFirstOrderPromotion = firstOrderPromotion;
    }
}

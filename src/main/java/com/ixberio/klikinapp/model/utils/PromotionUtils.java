package com.ixberio.klikinapp.model.utils;

import com.ixberio.klikinapp.model.constants.PromotionType;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorts the promotions of a commerce into the groups used by the order flow, by type and subtype.
 * Every method accepts a null list and skips null promotions.
 */
public class PromotionUtils {

    /**
     * The first-order promotion (PROMOTION / PROMOTION_ORDER_FIRST), or null. Only one is expected;
     * if there are several, the last one is kept.
     */
    public static PromotionDTO filterFirstOrderPromotions(List<PromotionDTO> promotions) {
        PromotionDTO firstOrderPromotion = null;
        if (promotions != null) {
            for (PromotionDTO promotion : promotions) {
                if (isPromotion(promotion, PromotionType.PROMOTION_ORDER_FIRST)) {
                    firstOrderPromotion = promotion;
                }
            }
        }
        return firstOrderPromotion;
    }

    /**
     * PROMOTION / PROMOTION_ORDER_DISCOUNT promotions: a percentage off the order.
     */
    public static List<PromotionDTO> filterDiscountPromotions(List<PromotionDTO> promotions) {
        List<PromotionDTO> result = new ArrayList<>();
        if (promotions != null) {
            for (PromotionDTO promotion : promotions) {
                if (isPromotion(promotion, PromotionType.PROMOTION_ORDER_DISCOUNT)) {
                    result.add(promotion);
                }
            }
        }
        return result;
    }

    /**
     * PROMOTION / PROMOTION_ORDER_GIFT promotions: a gift from a minimum order amount.
     */
    public static List<PromotionDTO> filterGiftPromotions(List<PromotionDTO> promotions) {
        List<PromotionDTO> result = new ArrayList<>();
        if (promotions != null) {
            for (PromotionDTO promotion : promotions) {
                if (isPromotion(promotion, PromotionType.PROMOTION_ORDER_GIFT)) {
                    result.add(promotion);
                }
            }
        }
        return result;
    }

    /**
     * PROMOTION / PROMOTION_REGULAR and PROMOTION / PROMOTION_SNACK promotions.
     */
    public static List<PromotionDTO> filterRegularPromotions(List<PromotionDTO> promotions) {
        List<PromotionDTO> result = new ArrayList<>();
        if (promotions != null) {
            for (PromotionDTO promotion : promotions) {
                if (isPromotion(promotion, PromotionType.PROMOTION_REGULAR)
                        || isPromotion(promotion, PromotionType.PROMOTION_SNACK)) {
                    result.add(promotion);
                }
            }
        }
        return result;
    }

    /**
     * REWARD promotions, paid with kliks.
     */
    public static List<PromotionDTO> filterRewardPromotions(List<PromotionDTO> promotions) {
        List<PromotionDTO> result = new ArrayList<>();
        if (promotions != null) {
            for (PromotionDTO promotion : promotions) {
                if (promotion != null && PromotionType.REWARD.equals(promotion.getType())) {
                    result.add(promotion);
                }
            }
        }
        return result;
    }

    private static boolean isPromotion(PromotionDTO promotion, String subtype) {
        return promotion != null
                && PromotionType.PROMOTION.equals(promotion.getType())
                && subtype.equals(promotion.getSubtype());
    }
}

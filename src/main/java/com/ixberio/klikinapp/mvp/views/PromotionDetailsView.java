package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CouponDTO;

/**
 * Contract for one promotion: get its coupon, then use it now or keep it.
 */
public interface PromotionDetailsView extends View {

    void setImage(String url);

    void setDescription(String description);

    void setName(String name);

    void showRedeemButton();

    void showConditions(String conditions);

    void showUseNowDialog(CouponDTO coupon);

    void showStoredCouponDialog();

    void showConfirmationScreen(CouponDTO coupon, String qrCode);
}

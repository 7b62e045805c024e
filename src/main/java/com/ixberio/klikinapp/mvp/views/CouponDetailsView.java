package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CouponDTO;

/**
 * Contract for one stored coupon and its redeem button.
 */
public interface CouponDetailsView extends View {

    void setTitle(String title);

    void setCommerce(String commerce);

    void setDescription(String description);

    void setImage(String url);

    void showConfirmationScreen(CouponDTO coupon, String qrCode);
}

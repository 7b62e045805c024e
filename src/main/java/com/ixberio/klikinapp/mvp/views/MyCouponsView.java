package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CouponDTO;

import java.util.List;

/**
 * Contract for the list of the customer's stored coupons.
 */
public interface MyCouponsView extends View {

    void updateList(List<CouponDTO> coupons);

    void showList();

    void hideList();

    void showNoItemsMessage();

    void hideNoItemsMessage();

    void showCouponDetails(CouponDTO coupon);
}

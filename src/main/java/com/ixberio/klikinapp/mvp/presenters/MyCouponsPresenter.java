/*
 * Loads the coupons of the session's customer when the screen is created. It switches the view
 * between progress, the coupon list and the no-coupons text, with an error dialog on failure. As
 * the list's CouponSelectedListener, it forwards a picked coupon to the view's details screen.
 * attachView must come first, because getCoupons calls the view at once.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.MyCouponsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.CouponsListAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the signed-in customer's stored coupons and opens one when it is picked in the list.
 */
public class MyCouponsPresenter extends BasePresenter implements CouponsListAdapter.CouponSelectedListener {

    private final GetCouponsUsecase mGetCouponsUsecase;

    private MyCouponsView mView;

    @Inject
    public MyCouponsPresenter(GetCouponsUsecase getCouponsUsecase) {
        mGetCouponsUsecase = getCouponsUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (MyCouponsView) view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getCoupons();
    }

    /**
     * Also called again when a coupon was redeemed, so that it leaves the list.
     */
    public void getCoupons() {
        mView.showProgress();
        // Needs a customer in the session. Each call replaces the stored subscription with a new
        // request.
        mSubscription = mGetCouponsUsecase.execute(IxberioSession.getInstance().getCustomer().getId())
                .subscribe(this::onCoupons, e -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    private void onCoupons(List<CouponDTO> coupons) {
        mView.hideProgress();
        // A null result and an empty one both count as no coupons. Otherwise the empty text is
        // hidden before the list is filled and shown.
        if (coupons == null || coupons.isEmpty()) {
            mView.hideList();
            mView.showNoItemsMessage();
        } else {
            mView.hideNoItemsMessage();
            mView.updateList(coupons);
            mView.showList();
        }
    }

    @Override
    public void onCouponSelected(CouponDTO coupon) {
        mView.showCouponDetails(coupon);
    }
}

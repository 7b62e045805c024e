/*
 * Drives the commerce details screen. loadCommerce either parses the commerce from the JSON it was
 * handed or fetches it by id behind a progress indicator. Both paths meet in onCommerce, which
 * stores and shows the commerce. When check-in is wanted and the session's customer has an id,
 * onCommerce also asks for that customer's check-in promotion. The promotion found is kept so that
 * claimCheckinPromotion can open its screen later, and getCommerce gives back the last commerce
 * shown.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.google.gson.Gson;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.CommerceDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Commerce details: the commerce comes as JSON, or is loaded by its id; then, on the full
 * details, the commerce's check-in promotion for the signed-in customer.
 */
public class CommerceDetailsPresenter extends BasePresenter {

    private CommerceDetailsView mView;
    private final GetCommerceUsecase mGetCommerceUsecase;
    private final GetCheckinPromotionUsecase mGetCheckinPromotionUsecase;
    private CommerceDTO mCommerce;
    private PromotionDTO mCheckinPromotion;

    @Inject
    public CommerceDetailsPresenter(GetCommerceUsecase getCommerceUsecase,
                                    GetCheckinPromotionUsecase getCheckinPromotionUsecase) {
        mGetCommerceUsecase = getCommerceUsecase;
        mGetCheckinPromotionUsecase = getCheckinPromotionUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (CommerceDetailsView) view;
    }

    /**
     * Shows the commerce given as JSON, or loads it by id when there is no JSON.
     */
    public void loadCommerce(String commerceJson, String commerceId, boolean withCheckin) {
        // JSON wins over the id: when both are given, no request is made and commerceId is never
        // read.
        if (commerceJson != null) {
            onCommerce(new Gson().fromJson(commerceJson, CommerceDTO.class), withCheckin);
            return;
        }
        mView.showProgress();
        // This replaces the inherited mSubscription, and onCommerce may replace it again with the
        // promotion request.
        mSubscription = mGetCommerceUsecase.execute(commerceId).subscribe(commerce -> {
            mView.hideProgress();
            onCommerce(commerce, withCheckin);
        }, throwable -> {
            mView.hideProgress();
            mView.showErrorDialog("");
        });
    }

    private void onCommerce(CommerceDTO commerce, boolean withCheckin) {
        mCommerce = commerce;
        mView.showCommerce(commerce);
        String customerId = IxberioSession.getInstance().getCustomer().getId();
        // Without check-in or a customer id, no promotion request is made and the promotion area
        // is hidden instead.
        if (!withCheckin || customerId == null) {
            mView.hideCheckinPromotion();
            return;
        }
        mSubscription = mGetCheckinPromotionUsecase.execute(commerce.getId(), customerId).subscribe(promotion -> {
            mCheckinPromotion = promotion;
            // A null promotion means there is none; the field still takes the null, so
            // claimCheckinPromotion then does nothing.
            if (promotion != null) {
                mView.showCheckinPromotion(promotion);
            } else {
                mView.hideCheckinPromotion();
            }
        }, throwable -> mView.hideCheckinPromotion());
    }

    public CommerceDTO getCommerce() {
        return mCommerce;
    }

    public void claimCheckinPromotion() {
        if (mCheckinPromotion != null) {
            mView.showCheckinPromotionScreen(mCheckinPromotion);
        }
    }
}

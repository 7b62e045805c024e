/*
 * Shows one promotion and runs its coupon flow. setPromotion fills the view. requestCoupon asks
 * the redeem use case for a coupon for the session's customer and offers it in a use-now dialog.
 * redeem then either fetches a QR code or redeems the coupon directly, depending on the promotion.
 * Both paths end on the confirmation screen or an error dialog. setPromotion must run before
 * requestCoupon or redeem, because both read mPromotion.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CouponRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.PromotionDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;

public class PromotionDetailsPresenter extends BasePresenter {

    private PromotionDetailsView mView;

    private final RedeemPromotionUsecase mRedeemPromotionUsecase;
    private final GetQrCodeUsecase mGetQrCodeUsecase;

    /**
     * The QR request has its own subscription so that onPause can cancel it apart from
     * mSubscription.
     */
    private Subscription mCodeSubscription;
    private PromotionDTO mPromotion;

    @Inject
    public PromotionDetailsPresenter(RedeemPromotionUsecase redeemPromotionUsecase,
                                     GetQrCodeUsecase getQrCodeUsecase) {
        mRedeemPromotionUsecase = redeemPromotionUsecase;
        mGetQrCodeUsecase = getQrCodeUsecase;
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mCodeSubscription != null) {
            mCodeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        mView = (PromotionDetailsView) view;
    }

    public void setPromotion(PromotionDTO promotion) {
        mPromotion = promotion;
        // A promotion without a first photo passes null as the image URL.
        mView.setImage(mPromotion.getFirstPhoto() != null ?
                mPromotion.getFirstPhoto().getUrl() : null);
        mView.setDescription(mPromotion.getDescription());
        mView.setName(mPromotion.getTitle());
        mView.showRedeemButton();
        // The conditions are shown only when they are non-null and non-empty.
        if(mPromotion.getConditions() != null && !mPromotion.getConditions().equals("")) {
            mView.showConditions(mPromotion.getConditions());
        }
    }

    public void requestCoupon() {
        CouponRequestDTO request = new CouponRequestDTO();
        request.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        request.setPromotionId(mPromotion.getId());
        // The session customer's id and the promotion id make up the request; the result goes to
        // onPromotionSuccess or onPromotionError.
        mSubscription = mRedeemPromotionUsecase.execute(request).subscribe(
                this::onPromotionSuccess,
                this::onPromotionError
        );
    }

    public void redeem(CouponDTO coupon) {
        mView.showProgress();
        if(mPromotion.hasQrCode()){
            getQR(coupon);
        } else {
            redeemCoupon(coupon);
        }
    }

    public void storeCoupon() {
        mView.showStoredCouponDialog();
    }

    private void onPromotionSuccess(CouponDTO coupon) {
        mView.hideProgress();
        mView.showUseNowDialog(coupon);
    }

    private void onPromotionError(Throwable error) {
        // HTTP 409 maps to the already-redeemed message; any other failure shows the dialog with
        // an empty message.
        if (error instanceof HttpException && ((HttpException) error).code() == 409){
            mView.showErrorDialog(R.string.promotions_already_redeemed);
        } else {
            mView.showErrorDialog("");
        }
    }

    private void redeemCoupon(CouponDTO coupon) {
        mSubscription = mRedeemPromotionUsecase.execute(coupon).subscribe(
                dto -> {
                    mView.hideProgress();
                    // A coupon redeemed without a QR code reaches the confirmation screen with an
                    // empty code string.
                    mView.showConfirmationScreen(coupon, "");
                },
                error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                }
        );
    }

    private void getQR(CouponDTO coupon) {
        // The QR code is requested with the coupon's promotion id.
        mCodeSubscription = mGetQrCodeUsecase.execute(coupon.getPromotionId()).subscribe(
                codeDto -> {
                    mView.hideProgress();
                    mView.showConfirmationScreen(coupon, codeDto.getQrCode());
                },
                error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                }
        );
    }

}

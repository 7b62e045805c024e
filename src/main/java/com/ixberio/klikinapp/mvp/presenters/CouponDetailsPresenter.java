/*
 * Runs the coupon details screen. setCoupon stores the coupon and fills the title, commerce,
 * description and image. redeem then uses that stored coupon: it asks for a QR code by the
 * coupon's promotion id when the coupon has one, and redeems the coupon itself otherwise. Both
 * outcomes open the confirmation screen with the coupon. Failures on either path share onError,
 * which tells an already-used coupon apart from other errors. setCoupon must run before redeem.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.mvp.views.CouponDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Shows one stored coupon and redeems it: a coupon whose promotion has a QR code gets the code,
 * any other is marked as used on the server. Both go on to the confirmation screen.
 */
public class CouponDetailsPresenter extends BasePresenter {

    private CouponDetailsView mView;

    private final RedeemPromotionUsecase mRedeemPromotionUsecase;
    private final GetQrCodeUsecase mGetQrCodeUsecase;

    private CouponDTO mCoupon;

    @Inject
    public CouponDetailsPresenter(RedeemPromotionUsecase redeemPromotionUsecase,
                                  GetQrCodeUsecase getQrCodeUsecase) {
        mRedeemPromotionUsecase = redeemPromotionUsecase;
        mGetQrCodeUsecase = getQrCodeUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (CouponDetailsView) view;
    }

    public void setCoupon(CouponDTO coupon) {
        mCoupon = coupon;
        // A null coupon is stored as it is, and the view is left untouched.
        if (mCoupon == null) {
            return;
        }
        mView.setTitle(mCoupon.getTitle());
        mView.setCommerce(mCoupon.getCommerceName());
        mView.setDescription(mCoupon.getDescription());
        mView.setImage(mCoupon.getImage());
    }

    public void redeem() {
        mView.showProgress();
        if (mCoupon.hasQrCode()) {
            mSubscription = mGetQrCodeUsecase.execute(mCoupon.getPromotionId()).subscribe(
                    codeDto -> {
                        mView.hideProgress();
                        mView.showConfirmationScreen(mCoupon, codeDto.getQrCode());
                    },
                    this::onError);
        } else {
            mSubscription = mRedeemPromotionUsecase.execute(mCoupon).subscribe(
                    dto -> {
                        mView.hideProgress();
                        // Without a QR code, the confirmation gets an empty code string.
                        mView.showConfirmationScreen(mCoupon, "");
                    },
                    this::onError);
        }
    }

    private void onError(Throwable error) {
        mView.hideProgress();
        // 409: the coupon was already used.
        if (error instanceof HttpException && ((HttpException) error).code() == 409) {
            mView.showErrorDialog(R.string.promotions_already_redeemed);
        } else {
            // Any other HTTP status, and any non-HTTP error such as a lost connection, shows the
            // generic dialog.
            mView.showErrorDialog("");
        }
    }
}

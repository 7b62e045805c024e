/*
 * Presents one reward. setPromotion fills the view and decides whether the redeem button shows,
 * using the balance stored by setBalance. redeem either fetches a QR code or posts a redemption
 * request, then opens the confirmation screen or an error dialog. attachView and setPromotion must
 * run before redeem, which reads mPromotion. The button choice reads mBalance only inside
 * setPromotion, so setBalance must come first for the balance to count.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.error.ErrorResponseDTO;
import com.ixberio.klikinapp.mvp.views.RewardDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.Date;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;

public class RewardDetailsPresenter extends BasePresenter {
    private RewardDetailsView mView;

    private final GetQrCodeUsecase mGetQrCodeUsecase;
    private final RedeemPromotionUsecase mRedeemPromotionUsecase;

    private Subscription mCodeSubscription;

    private BalanceDTO mBalance;

    private PromotionDTO mPromotion;

    @Inject
    public RewardDetailsPresenter(RedeemPromotionUsecase redeemPromotionUsecase, GetQrCodeUsecase getQrCodeUsecase) {
        mRedeemPromotionUsecase = redeemPromotionUsecase;
        mGetQrCodeUsecase = getQrCodeUsecase;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only the QR request is cancelled here; the redemption request is held in the inherited
        // mSubscription.
        if (mCodeSubscription != null)
            mCodeSubscription.unsubscribe();
    }

    @Override
    public void attachView(View view) {
        mView = (RewardDetailsView) view;
    }

    public void setPromotion(PromotionDTO promotion) {
        mPromotion = promotion;

        mView.setImage(mPromotion.getFirstPhoto() != null ? mPromotion.getFirstPhoto().getUrl() : null);
        mView.setDescription(mPromotion.getDescription());
        mView.setName(mPromotion.getTitle());
        mView.setPrice(mPromotion.getKliks());

        // The button shows when there is no balance and the reward costs 0, or when the balance
        // covers the cost. For example, 100 points for a 150-klik reward hides it, 150 for 150
        // shows it, and a null balance with a 5-klik reward hides it.
        if ((mBalance == null && mPromotion.getKliks() == 0) || (mBalance != null && mPromotion.getKliks() <= mBalance.getPoints()))
            mView.showRedeemButton();
        else
            mView.hideRedeemButton();

        // Conditions are shown only when non-null and non-empty; nothing here hides a conditions
        // block shown for an earlier promotion.
        if (mPromotion.getConditions() != null && !mPromotion.getConditions().equals(""))
            mView.showConditions(mPromotion.getConditions());
    }

    public void setBalance(BalanceDTO balance) {
        mBalance = balance;

        // A null balance displays 0, and the redeem button is not re-evaluated here.
        mView.setCurrentKliks(mBalance != null ? mBalance.getPoints() : 0);
    }

    public void redeem() {
        mView.showProgress();

        // Progress is shown before either branch, and each request handler hides it on success and
        // on error.
        if (mPromotion.hasQrCode()) {
            getQR();
        } else {
            redeemPromo();
        }
    }

    private void redeemPromo() {
        PromotionRequestDTO promotionRequestDTO = new PromotionRequestDTO();
        promotionRequestDTO.setPromotionId(mPromotion.getId());
        promotionRequestDTO.setCommerceId(mPromotion.getCommerceId());
        // Requires a customer in IxberioSession; the used timestamp is the device's current time.
        promotionRequestDTO.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        promotionRequestDTO.setUsed(new Date());
        mSubscription = mRedeemPromotionUsecase.execute(promotionRequestDTO)
                .subscribe(promotionResponseDTO -> {
                    mView.hideProgress();
                    // The promotion's id is replaced by the id from the response before it goes to
                    // the confirmation screen with an empty QR string.
                    mPromotion.setId(promotionResponseDTO.getId());
                    mView.showConfirmationScreen(mPromotion, "");
                }, e -> {
                    mView.hideProgress();
                    if (e instanceof HttpException) {
                        try {
                            String error = ((HttpException) e).response().errorBody().string();
                            ErrorResponseDTO errorDTO = new Gson().fromJson(error, ErrorResponseDTO.class);
                            // The code sits under getError().getIxberio().getCode(). A missing
                            // level, a null body, bad JSON or a null code throws and falls to the
                            // catch's default dialog.
                            String errorCode = errorDTO.getError().getIxberio().getCode();

                            // Four known codes map to specific messages; any other code gets the
                            // default empty-text dialog.
                            switch (errorCode) {
                                case "BEFORE_START":
                                    mView.showErrorDialog(R.string.error_promotions_before_start);
                                    break;
                                case "MAX_TOTAL_LIMIT":
                                    mView.showErrorDialog(R.string.error_promotions_max_total_limit);
                                    break;
                                case "AFTER_END":
                                    mView.showErrorDialog(R.string.error_promotions_after_limit);
                                    break;
                                case "MAX_USER_LIMIT":
                                    mView.showErrorDialog(R.string.error_promotions_max_user_limit);
                                    break;
                                default:
                                    mView.showErrorDialog("");
                                    break;

                            }
                        } catch (Exception ex) {
                            mView.showErrorDialog("");
                        }
                    } else {
                        mView.showErrorDialog("");
                    }
                });
    }

    private void getQR() {
        mCodeSubscription = mGetQrCodeUsecase.execute(mPromotion.getId())
                .subscribe(qrCodeDTO -> {
                    mView.hideProgress();

                    // The QR string from the response is passed with the unchanged promotion;
                    // errors show the default dialog without reading the body.
                    mView.showConfirmationScreen(mPromotion, qrCodeDTO.getQrCode());
                }, e -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }
}

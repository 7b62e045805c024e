package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CouponRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Redeems a reward, asks for a promotion's coupon, or uses a coupon. The Observable works on the
 * io scheduler and delivers on the main thread.
 */
public class RedeemPromotionUsecase {

    private final PromotionsRepository mRepository;

    @Inject
    public RedeemPromotionUsecase(PromotionsRepository repository) {
        mRepository = repository;
    }

    /**
     * Redeems a reward for kliks; the result is the promotion whose id is the redemption's id.
     */
    public Observable<PromotionDTO> execute(PromotionRequestDTO request) {
        return mRepository.redeem(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CouponDTO> execute(CouponRequestDTO request) {
        return mRepository.requestCoupon(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CouponDTO> execute(CouponDTO coupon) {
        return mRepository.redeemCoupon(coupon)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

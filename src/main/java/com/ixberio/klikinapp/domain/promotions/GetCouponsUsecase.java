package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the coupons of a customer. The Observable works on the io scheduler and delivers on the
 * main thread.
 */
public class GetCouponsUsecase {

    private final PromotionsRepository mRepository;

    @Inject
    public GetCouponsUsecase(PromotionsRepository repository) {
        mRepository = repository;
    }

    public Observable<List<CouponDTO>> execute(String customerId) {
        return mRepository.getCoupons(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

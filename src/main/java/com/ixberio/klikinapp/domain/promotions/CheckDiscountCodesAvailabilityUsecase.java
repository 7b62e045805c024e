package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Tells whether a commerce accepts discount codes. The Observable works on the io scheduler and
 * delivers on the main thread.
 */
public class CheckDiscountCodesAvailabilityUsecase {

    private final PromotionsRepository mRepository;

    @Inject
    public CheckDiscountCodesAvailabilityUsecase(PromotionsRepository repository) {
        mRepository = repository;
    }

    public Observable<Boolean> execute(String commerceId) {
        return mRepository.areDiscountCodesAvailable(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

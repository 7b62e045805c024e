package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.CodeDiscountDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Verifies a discount code at a commerce for a customer. The Observable works on the io scheduler
 * and delivers on the main thread.
 */
public class VerifyDiscountCodeUsecase {

    private final PromotionsRepository mRepository;

    @Inject
    public VerifyDiscountCodeUsecase(PromotionsRepository repository) {
        mRepository = repository;
    }

    public Observable<CodeDiscountDTO> execute(String commerceId, String code, String customerId) {
        return mRepository.verifyDiscountCode(commerceId, code, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

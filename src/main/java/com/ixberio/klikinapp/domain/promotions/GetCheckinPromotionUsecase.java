package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the check-in promotion of a commerce for a customer. The Observable works on the io
 * scheduler and delivers on the main thread.
 */
public class GetCheckinPromotionUsecase {

    private final PromotionsRepository mRepository;

    @Inject
    public GetCheckinPromotionUsecase(PromotionsRepository repository) {
        mRepository = repository;
    }

    public Observable<PromotionDTO> execute(String commerceId, String customerId) {
        return mRepository.getCheckinPromotion(commerceId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

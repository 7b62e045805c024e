package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the order promotions of a commerce that apply to a customer. The Observable works on the
 * io scheduler and delivers on the main thread.
 */
public class GetOrderPromotionsUsecase {

    private final PromotionsRepository mRepository;

    @Inject
    public GetOrderPromotionsUsecase(PromotionsRepository repository) {
        mRepository = repository;
    }

    public Observable<List<PromotionDTO>> executeByCommerceAndCustomer(String commerceId, String customerId) {
        return mRepository.getOrderPromotions(commerceId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderPromotionDiscountsDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Computes the N x M promotion discounts of an order. The Observable works on the io scheduler and
 * delivers on the main thread.
 */
public class GetOrderPromotionDiscountsUsecase {

    private final PromotionsRepository mRepository;

    @Inject
    public GetOrderPromotionDiscountsUsecase(PromotionsRepository repository) {
        mRepository = repository;
    }

    public Observable<OrderPromotionDiscountsDTO> execute(OrderDTO order) {
        return mRepository.getOrderPromotionDiscounts(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

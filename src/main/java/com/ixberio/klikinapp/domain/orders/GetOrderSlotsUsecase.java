package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the order time slots of a commerce for a delivery type (DELIVERY, TAKE_AWAY, ON_SITE). The
 * Observable works on the io scheduler and delivers on the main thread.
 */
public class GetOrderSlotsUsecase {

    private final OrdersRepository mRepository;

    @Inject
    public GetOrderSlotsUsecase(OrdersRepository repository) {
        mRepository = repository;
    }

    public Observable<OrderSlotsDTO> execute(String commerceId, String delivery) {
        return mRepository.getOrderSlots(commerceId, delivery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

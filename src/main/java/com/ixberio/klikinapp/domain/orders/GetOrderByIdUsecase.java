package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one order. The Observable works on the io scheduler and delivers on the main thread.
 */
public class GetOrderByIdUsecase {

    private final OrdersRepository mRepository;

    @Inject
    public GetOrderByIdUsecase(OrdersRepository repository) {
        mRepository = repository;
    }

    public Observable<OrderDTO> execute(String orderId) {
        return mRepository.get(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

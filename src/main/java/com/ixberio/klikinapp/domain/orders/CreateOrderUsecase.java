package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Places an order. The Observable works on the io scheduler and delivers on the main thread.
 */
public class CreateOrderUsecase {

    private final OrdersRepository mRepository;

    @Inject
    public CreateOrderUsecase(OrdersRepository repository) {
        mRepository = repository;
    }

    public Observable<OrderDTO> execute(OrderDTO order) {
        return mRepository.create(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

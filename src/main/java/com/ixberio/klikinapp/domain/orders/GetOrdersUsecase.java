package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the orders of a customer. The Observable works on the io scheduler and delivers on the
 * main thread.
 */
public class GetOrdersUsecase {

    private final OrdersRepository mRepository;

    @Inject
    public GetOrdersUsecase(OrdersRepository repository) {
        mRepository = repository;
    }

    public Observable<List<OrderDTO>> executeByCustomer(String customerId) {
        return mRepository.getByCustomer(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

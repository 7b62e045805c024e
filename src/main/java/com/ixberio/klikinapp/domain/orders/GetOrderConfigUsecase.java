package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the ordering configuration of a commerce. The Observable works on the io scheduler and
 * delivers on the main thread.
 */
public class GetOrderConfigUsecase {

    private final OrdersRepository mRepository;

    @Inject
    public GetOrderConfigUsecase(OrdersRepository repository) {
        mRepository = repository;
    }

    public Observable<OrderConfigDTO> execute(String commerceId) {
        return mRepository.getOrderConfig(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

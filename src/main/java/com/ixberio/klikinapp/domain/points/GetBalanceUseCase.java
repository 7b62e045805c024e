package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a kliks balance: of a customer at a commerce, or the kliks earned by a payment. The
 * Observable works on the io scheduler and delivers on the main thread.
 */
public class GetBalanceUseCase {

    private final PointsRepository mRepository;

    @Inject
    public GetBalanceUseCase(PointsRepository repository) {
        mRepository = repository;
    }

    public Observable<BalanceDTO> executeByCommerce(String commerceId, String customerId) {
        return mRepository.getBalance(commerceId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BalanceDTO> executeForPayment(String paymentId) {
        return mRepository.getBalanceForPayment(paymentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

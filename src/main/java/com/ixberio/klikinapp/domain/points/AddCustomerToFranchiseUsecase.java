package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Joins a customer to a franchise's kliks programme. The Observable works on the io scheduler and
 * delivers on the main thread.
 */
public class AddCustomerToFranchiseUsecase {

    private final PointsRepository mRepository;

    @Inject
    public AddCustomerToFranchiseUsecase(PointsRepository repository) {
        mRepository = repository;
    }

    public Observable<Void> execute(String franchiseId, String customerId) {
        return mRepository.addCustomerToFranchise(franchiseId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

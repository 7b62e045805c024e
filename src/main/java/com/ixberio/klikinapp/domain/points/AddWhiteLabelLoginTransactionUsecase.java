package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.entities.WhiteLabelLoginTransactionDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Records a white-label login transaction. The Observable works on the io scheduler and delivers
 * on the main thread.
 */
public class AddWhiteLabelLoginTransactionUsecase {

    private final PointsRepository mRepository;

    @Inject
    public AddWhiteLabelLoginTransactionUsecase(PointsRepository repository) {
        mRepository = repository;
    }

    public Observable<Void> execute(WhiteLabelLoginTransactionDTO transaction) {
        return mRepository.addWhiteLabelLoginTransaction(transaction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the kliks configuration of a commerce. The Observable works on the io scheduler and
 * delivers on the main thread.
 */
public class GetPointsConfigUsecase {

    private final PointsRepository mRepository;

    @Inject
    public GetPointsConfigUsecase(PointsRepository repository) {
        mRepository = repository;
    }

    public Observable<PointsConfigDTO> execute(String commerceId) {
        return mRepository.getPointsConfig(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

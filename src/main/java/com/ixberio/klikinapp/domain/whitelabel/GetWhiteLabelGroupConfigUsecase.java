package com.ixberio.klikinapp.domain.whitelabel;

import com.ixberio.klikinapp.model.entities.FranchiseDTO;
import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the white-label group (franchise) configuration. The Observable works on the io scheduler
 * and delivers on the main thread.
 */
public class GetWhiteLabelGroupConfigUsecase {

    private final WhiteLabelRepository mRepository;

    @Inject
    public GetWhiteLabelGroupConfigUsecase(WhiteLabelRepository repository) {
        mRepository = repository;
    }

    public Observable<FranchiseDTO> execute(String franchiseId) {
        return mRepository.getGroupConfig(franchiseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

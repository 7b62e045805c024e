package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the public information of a franchise (name, double data-protection consent). The
 * Observable works on the io scheduler and delivers on the main thread.
 */
public class GetFranchisePublicInfoUsecase {

    private final CommercesRepository mRepository;

    @Inject
    public GetFranchisePublicInfoUsecase(CommercesRepository repository) {
        mRepository = repository;
    }

    public Observable<FranchisePublicInfoDTO> execute(String franchiseId) {
        return mRepository.getFranchisePublicInfo(franchiseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the commerces of a franchise whose name or description matches a text ("" for all). The
 * Observable works on the io scheduler and delivers on the main thread.
 */
public class GetCommercesByFranchiseUsecase {

    private final CommercesRepository mRepository;

    @Inject
    public GetCommercesByFranchiseUsecase(CommercesRepository repository) {
        mRepository = repository;
    }

    public Observable<List<CommerceDTO>> execute(String franchiseId, String query) {
        return mRepository.getByFranchise(franchiseId, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one commerce, by id or by its old (32-character) id. The Observable works on the io
 * scheduler and delivers on the main thread.
 */
public class GetCommerceUsecase {

    private final CommercesRepository mRepository;

    @Inject
    public GetCommerceUsecase(CommercesRepository repository) {
        mRepository = repository;
    }

    public Observable<CommerceDTO> execute(String commerceId) {
        return mRepository.get(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommerceDTO> executeByOldId(String oldId) {
        return mRepository.getByOldId(oldId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

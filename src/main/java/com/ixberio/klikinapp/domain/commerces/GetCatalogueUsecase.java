package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.entities.CatalogueCategoryDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the catalogue (categories with their products) of a commerce for a delivery type. The
 * Observable works on the io scheduler and delivers on the main thread.
 */
public class GetCatalogueUsecase {

    private final CommercesRepository mRepository;

    @Inject
    public GetCatalogueUsecase(CommercesRepository repository) {
        mRepository = repository;
    }

    public Observable<List<CatalogueCategoryDTO>> execute(String commerceId, String delivery) {
        return mRepository.getCatalogue(commerceId, delivery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

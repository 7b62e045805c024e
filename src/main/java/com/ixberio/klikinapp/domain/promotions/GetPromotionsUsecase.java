package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the promotions and rewards of a commerce. The Observable works on the io scheduler and
 * delivers on the main thread.
 */
public class GetPromotionsUsecase {

    private final PromotionsRepository mRepository;

    @Inject
    public GetPromotionsUsecase(PromotionsRepository repository) {
        mRepository = repository;
    }

    public Observable<List<PromotionDTO>> executeByCommerce(String commerceId) {
        return mRepository.getPromotions(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

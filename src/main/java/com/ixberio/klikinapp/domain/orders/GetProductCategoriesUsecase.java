package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the product categories of a commerce for a delivery type. The Observable works on the io
 * scheduler and delivers on the main thread.
 */
public class GetProductCategoriesUsecase {

    private final OrdersRepository mRepository;

    @Inject
    public GetProductCategoriesUsecase(OrdersRepository repository) {
        mRepository = repository;
    }

    public Observable<List<ProductCategoryDTO>> execute(String commerceId, String delivery) {
        return mRepository.getProductCategories(commerceId, delivery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

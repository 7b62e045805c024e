package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the products of a category that can be had in an order type. The Observable works on the io scheduler and
 * delivers on the main thread.
 */
public class GetProductsByCategoryUsecase {

    private final OrdersRepository mRepository;

    @Inject
    public GetProductsByCategoryUsecase(OrdersRepository repository) {
        mRepository = repository;
    }

    public Observable<List<ProductDTO>> execute(String categoryId, String orderType) {
        return mRepository.getProductsByCategory(categoryId, orderType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

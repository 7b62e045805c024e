package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.repository.CustomersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a customer profile. The Observable works on the io scheduler and delivers on the main
 * thread.
 */
public class GetCustomerUsecase {

    private final CustomersRepository mRepository;

    @Inject
    public GetCustomerUsecase(CustomersRepository repository) {
        mRepository = repository;
    }

    public Observable<CustomerDTO> execute(String customerId) {
        return mRepository.get(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.repository.CustomersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Saves the changes of a customer profile. The Observable works on the io scheduler and delivers
 * on the main thread.
 */
public class EditCustomerUsecase {

    private final CustomersRepository mRepository;

    @Inject
    public EditCustomerUsecase(CustomersRepository repository) {
        mRepository = repository;
    }

    public Observable<CustomerDTO> execute(CustomerDTO customer) {
        return mRepository.edit(customer.getId(), customer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the payments of a customer. The Observable works on the io scheduler and delivers on the
 * main thread.
 */
public class GetPaymentsUsecase {

    private final PaymentsRepository mRepository;

    @Inject
    public GetPaymentsUsecase(PaymentsRepository repository) {
        mRepository = repository;
    }

    public Observable<List<PaymentDTO>> execute(String customerId) {
        return mRepository.getByCustomer(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

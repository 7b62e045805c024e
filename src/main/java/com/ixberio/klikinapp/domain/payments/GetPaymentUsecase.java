package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the payment of an order. The Observable works on the io scheduler and delivers on the main
 * thread.
 */
public class GetPaymentUsecase {

    private final PaymentsRepository mRepository;

    @Inject
    public GetPaymentUsecase(PaymentsRepository repository) {
        mRepository = repository;
    }

    public Observable<PaymentDTO> executeByOrderId(String orderId) {
        return mRepository.getByOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

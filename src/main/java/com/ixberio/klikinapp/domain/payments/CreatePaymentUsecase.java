package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Creates a payment; the result carries the hosted payment page URL. The Observable works on the
 * io scheduler and delivers on the main thread.
 */
public class CreatePaymentUsecase {

    private final PaymentsRepository mRepository;

    @Inject
    public CreatePaymentUsecase(PaymentsRepository repository) {
        mRepository = repository;
    }

    public Observable<PaymentDTO> execute(PaymentDTO payment) {
        return mRepository.create(payment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Verifies a payment with the parameters the hosted payment page returned. The Observable works on
 * the io scheduler and delivers on the main thread.
 */
public class VerifyPaymentUsecase {

    private final PaymentsRepository mRepository;

    @Inject
    public VerifyPaymentUsecase(PaymentsRepository repository) {
        mRepository = repository;
    }

    public Observable<PaymentDTO> execute(String paymentId, Map<String, String> params) {
        return mRepository.verify(paymentId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

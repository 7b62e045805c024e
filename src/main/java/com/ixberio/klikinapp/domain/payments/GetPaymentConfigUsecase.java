package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the payment configuration of a commerce. The Observable works on the io scheduler and
 * delivers on the main thread.
 */
public class GetPaymentConfigUsecase {

    private final PaymentsRepository mRepository;

    @Inject
    public GetPaymentConfigUsecase(PaymentsRepository repository) {
        mRepository = repository;
    }

    public Observable<PaymentConfigDTO> execute(String commerceId) {
        return mRepository.getPaymentConfig(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

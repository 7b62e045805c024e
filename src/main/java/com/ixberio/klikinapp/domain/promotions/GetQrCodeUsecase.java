package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.QrCodeDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the QR code of a promotion. The Observable works on the io scheduler and delivers on the
 * main thread.
 */
public class GetQrCodeUsecase {

    private final PromotionsRepository mRepository;

    @Inject
    public GetQrCodeUsecase(PromotionsRepository repository) {
        mRepository = repository;
    }

    public Observable<QrCodeDTO> execute(String promotionId) {
        return mRepository.getQrCode(promotionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.entities.QrScanDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Earns the customer kliks with a scanned commerce or bill code; the answer tells the kliks earned
 * and whether the commerce's registration promotion gave them. The Observable works on the io
 * scheduler and delivers on the main thread.
 */
public class EarnQrCodePointsUsecase {

    private final PointsRepository mRepository;

    @Inject
    public EarnQrCodePointsUsecase(PointsRepository repository) {
        mRepository = repository;
    }

    public Observable<QrScanDTO> execute(String qrCode, String customerId) {
        return mRepository.earnQrCodePoints(new QrScanDTO(qrCode, customerId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.entities.QrScanDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the server what a scanned code is (commerce, bill, table, reward or promotion) for the
 * customer. The Observable works on the io scheduler and delivers on the main thread.
 */
public class ScanQrCodeUsecase {

    private final PointsRepository mRepository;

    @Inject
    public ScanQrCodeUsecase(PointsRepository repository) {
        mRepository = repository;
    }

    public Observable<QrScanDTO> execute(String qrCode, String customerId) {
        return mRepository.scanQrCode(new QrScanDTO(qrCode, customerId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

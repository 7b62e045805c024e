package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stops push notifications to a device. The Observable works on the io scheduler and delivers on
 * the main thread.
 */
public class UnregisterDeviceUsecase {

    private final NotificationsRepository mRepository;

    @Inject
    public UnregisterDeviceUsecase(NotificationsRepository repository) {
        mRepository = repository;
    }

    public Observable<Void> execute(String deviceId) {
        return mRepository.unregisterDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Signs out (the server forgets the session token). The Observable works on the io scheduler and
 * delivers on the main thread.
 */
public class LogoutUsecase {

    private final SecurityRepository mRepository;

    @Inject
    public LogoutUsecase(SecurityRepository repository) {
        mRepository = repository;
    }

    public Observable<Void> execute() {
        return mRepository.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the server to send a password reminder to an e-mail address. The Observable works on the io
 * scheduler and delivers on the main thread.
 */
public class RememberPasswordUsecase {

    private final SecurityRepository mRepository;

    @Inject
    public RememberPasswordUsecase(SecurityRepository repository) {
        mRepository = repository;
    }

    public Observable<Void> execute(String email) {
        return mRepository.rememberPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Exchanges the session token for a fresh one. The Observable works on the io scheduler and
 * delivers on the main thread.
 */
public class RefreshTokenUsecase {

    private final SecurityRepository mRepository;

    @Inject
    public RefreshTokenUsecase(SecurityRepository repository) {
        mRepository = repository;
    }

    public Observable<SecurityDTO> execute() {
        return mRepository.refresh()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

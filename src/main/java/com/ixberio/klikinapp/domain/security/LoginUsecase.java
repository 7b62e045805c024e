package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Signs in by e-mail and password or by Facebook. The Observable works on the io scheduler and
 * delivers on the main thread.
 */
public class LoginUsecase {

    private final SecurityRepository mRepository;

    @Inject
    public LoginUsecase(SecurityRepository repository) {
        mRepository = repository;
    }

    public Observable<SecurityDTO> executeByEmail(String email, String password) {
        return mRepository.login(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SecurityDTO> executeByFacebook(String email, String facebookUserId, String facebookAccessToken) {
        return mRepository.loginByFacebook(email, facebookUserId, facebookAccessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

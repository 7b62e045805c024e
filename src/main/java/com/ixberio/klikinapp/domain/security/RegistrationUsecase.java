package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Signs up a new customer by e-mail. The Observable works on the io scheduler and delivers on the
 * main thread.
 */
public class RegistrationUsecase {

    private final SecurityRepository mRepository;

    @Inject
    public RegistrationUsecase(SecurityRepository repository) {
        mRepository = repository;
    }

    public Observable<SecurityDTO> executeByEmail(EmailRegistrationDTO registration) {
        return mRepository.register(registration)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

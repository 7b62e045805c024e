package com.ixberio.klikinapp.domain.notifications;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the survey pending for a customer at a commerce, as JSON (404 when there is none). The
 * Observable works on the io scheduler and delivers on the main thread.
 */
public class GetSurveyUsecase {

    private final NotificationsRepository mRepository;

    @Inject
    public GetSurveyUsecase(NotificationsRepository repository) {
        mRepository = repository;
    }

    public Observable<JsonObject> execute(String commerceId, String customerId) {
        return mRepository.getSurvey(commerceId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

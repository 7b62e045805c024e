package com.ixberio.klikinapp.domain.notifications;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the answers (JSON) to a survey. The Observable works on the io scheduler and delivers on
 * the main thread.
 */
public class SendSurveyUsecase {

    private final NotificationsRepository mRepository;

    @Inject
    public SendSurveyUsecase(NotificationsRepository repository) {
        mRepository = repository;
    }

    public Observable<Void> execute(String surveyId, JsonObject answers) {
        return mRepository.sendSurvey(surveyId, answers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

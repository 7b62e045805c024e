/*
 * Passes message, survey and device calls to the NotificationsApi proxy from ApiClient and returns
 * its Observables unchanged. Surveys travel as raw Gson JsonObject trees rather than typed DTOs.
 */
package com.ixberio.klikinapp.model.repository;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.repository.api.NotificationsApi;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Backend access for messages, surveys and push devices.
 */
public class NotificationsRepository {

    private final NotificationsApi mApi;

    @Inject
    public NotificationsRepository(ApiClient apiClient) {
        mApi = apiClient.create(NotificationsApi.class);
    }

    public Observable<List<MessageDTO>> getMessages(String customerId) {
        return mApi.getMessages(customerId);
    }

    public Observable<JsonObject> getSurvey(String commerceId, String customerId) {
        return mApi.getSurvey(commerceId, customerId);
    }

    /**
     * A Void result carries no body, so callers act on completion or onError rather than on the
     * emitted value.
     */
    public Observable<Void> sendSurvey(String surveyId, JsonObject answers) {
        return mApi.sendSurvey(surveyId, answers);
    }

    public Observable<Void> unregisterDevice(String deviceId) {
        return mApi.unregisterDevice(deviceId);
    }
}

/*
 * Declares Retrofit endpoints for a customer's messages, commerce surveys and device removal.
 * Survey content and answers travel as raw Gson JsonObjects rather than typed DTOs.
 */
package com.ixberio.klikinapp.model.repository.api;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.MessageDTO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Messages, surveys and push-device endpoints.
 */
public interface NotificationsApi {

    @GET("customers/{id}/messages")
    Observable<List<MessageDTO>> getMessages(@Path("id") String customerId);

    /** The survey (JSON object) pending for the customer at a commerce; 404 when none. */
    @GET("commerces/{id}/survey")
    Observable<JsonObject> getSurvey(@Path("id") String commerceId, @Query("customerId") String customerId);

    /**
     * Answers are posted as a free-form JsonObject, and the response body is read as Void.
     */
    @POST("surveys/{id}/answers")
    Observable<Void> sendSurvey(@Path("id") String surveyId, @Body JsonObject answers);

    /**
     * Uses HTTP DELETE, with the device id as its only input.
     */
    @DELETE("devices/{id}")
    Observable<Void> unregisterDevice(@Path("id") String deviceId);
}

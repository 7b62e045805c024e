/*
 * Declares the Retrofit authentication endpoints, all of them POSTs under security/. Logins and
 * password reminders send a map of strings, registration sends a DTO, and refresh and logout send
 * no body.
 */
package com.ixberio.klikinapp.model.repository.api;

import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Sign-in, sign-up and token endpoints of the backend.
 */
public interface SecurityApi {

    /**
     * credentials is a free-form map, and SecurityRepository fills it with the keys username and
     * password.
     */
    @POST("security/login")
    Observable<SecurityDTO> login(@Body Map<String, String> credentials);

    @POST("security/login/facebook")
    Observable<SecurityDTO> loginByFacebook(@Body Map<String, String> credentials);

    @POST("security/register")
    Observable<SecurityDTO> register(@Body EmailRegistrationDTO registration);

    @POST("security/refresh")
    Observable<SecurityDTO> refresh();

    @POST("security/remember-password")
    Observable<Void> rememberPassword(@Body Map<String, String> body);

    @POST("security/logout")
    Observable<Void> logout();
}

/*
 * Turns sign-in, sign-up, token and password-reminder calls into SecurityApi requests. The login
 * and reminder methods build a fresh HashMap body on each call, while register, refresh and logout
 * pass their argument, or nothing, straight through.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.repository.api.SecurityApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Backend access for sign-in, sign-up and tokens.
 */
public class SecurityRepository {

    private final SecurityApi mApi;

    @Inject
    public SecurityRepository(ApiClient apiClient) {
        mApi = apiClient.create(SecurityApi.class);
    }

    /**
     * The email is sent under the "username" key, not under "email" as in loginByFacebook and
     * rememberPassword.
     */
    public Observable<SecurityDTO> login(String email, String password) {
        Map<String, String> body = new HashMap<>();
        body.put("username", email);
        body.put("password", password);
        return mApi.login(body);
    }

    /**
     * All three values go into one body map, under the keys email, facebookUserId and
     * facebookAccessToken, which is posted to security/login/facebook.
     */
    public Observable<SecurityDTO> loginByFacebook(String email, String facebookUserId, String facebookAccessToken) {
        Map<String, String> body = new HashMap<>();
        body.put("email", email);
        body.put("facebookUserId", facebookUserId);
        body.put("facebookAccessToken", facebookAccessToken);
        return mApi.loginByFacebook(body);
    }

    public Observable<SecurityDTO> register(EmailRegistrationDTO registration) {
        return mApi.register(registration);
    }

    public Observable<SecurityDTO> refresh() {
        return mApi.refresh();
    }

    /**
     * Emits Void, so the caller learns only whether the request succeeded.
     */
    public Observable<Void> rememberPassword(String email) {
        Map<String, String> body = new HashMap<>();
        body.put("email", email);
        return mApi.rememberPassword(body);
    }

    public Observable<Void> logout() {
        return mApi.logout();
    }
}

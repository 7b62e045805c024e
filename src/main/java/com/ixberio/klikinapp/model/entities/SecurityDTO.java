package com.ixberio.klikinapp.model.entities;

/**
 * The credentials the backend answers on sign-up or token refresh: the user id, the bearer token
 * and the id of the customer profile.
 */
public class SecurityDTO {

    private String id;
    private String token;
    private String customerId;

    public SecurityDTO() {
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getCustomerId() {
        return customerId;
    }
}

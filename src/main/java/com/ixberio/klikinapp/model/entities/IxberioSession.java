/*
 * Keeps the signed-in user's session values in one process-wide instance, created lazily and
 * backed by a private SharedPreferences file wrapped in CredentialsPreference. Each getter returns
 * the in-memory copy and, while that copy is null, reads it from preferences. Each setter updates
 * memory and preferences together, so values survive a restart and are read back on first access.
 */
package com.ixberio.klikinapp.model.entities;

import android.content.Context;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.utils.CredentialsPreference;

public class IxberioSession {

    private static IxberioSession instance;
    private CredentialsPreference mCredentialsPreference;

    private String id;
    private String token;
    private String email;
    private String pushToken;
    private CustomerDTO customer;
    private CommerceDTO commerce;

    /**
     * Every instance opens the same preferences file, so a replacement instance reads what an
     * earlier one stored.
     */
    private IxberioSession() {
        mCredentialsPreference = new CredentialsPreference(IxberioApplication.getContext().getSharedPreferences("IXBERIO_PREFERENCES", Context.MODE_PRIVATE));
    }

    public static IxberioSession getInstance() {
        if (instance == null) {
            instance = new IxberioSession();
        }
        return instance;
    }

    public String getId() {
        // A value absent from preferences stays null here and is looked up again on every call.
        if (id == null) {
            id = mCredentialsPreference.getId();
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
        mCredentialsPreference.setId(id);
    }

    public String getToken() {
        if (token == null) {
            token = mCredentialsPreference.getToken();
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        mCredentialsPreference.setToken(token);
    }

    /**
     * Never returns null: when neither memory nor preferences hold a customer, an empty
     * CustomerDTO is cached in memory only, without being written to preferences.
     */
    public CustomerDTO getCustomer() {
        if (customer == null) {
            customer = mCredentialsPreference.getCustomer();
        }
        if (customer == null) {
            customer = new CustomerDTO();
        }
        return customer;
    }

    public void setCustomer(CustomerDTO customer) {
        this.customer = customer;
        mCredentialsPreference.setCustomer(customer);
    }

    /**
     * Replaces the shared instance; passing null makes the next getInstance build a new one whose
     * fields reload from preferences.
     */
    public static void setInstance(IxberioSession instance) {
        IxberioSession.instance = instance;
    }

    public String getEmail() {
        if (email == null) {
            email = mCredentialsPreference.getEmail();
        }
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        mCredentialsPreference.setEmail(email);
    }

    /**
     * Not cached; every call goes through to CredentialsPreference.
     */
    public String getDeviceId() {
        return mCredentialsPreference.getDeviceId();
    }

    public String getPushToken() {
        if (pushToken == null) {
            pushToken = mCredentialsPreference.getPushToken();
        }
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
        mCredentialsPreference.setPushToken(pushToken);
    }

    public CommerceDTO getCommerce() {
        if (commerce == null) {
            commerce = mCredentialsPreference.getCommerce();
        }
        return commerce;
    }

    public void setCommerce(CommerceDTO commerce) {
        this.commerce = commerce;
        mCredentialsPreference.setCommerce(commerce);
    }
}

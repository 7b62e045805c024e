/*
 * Creates a customer and a linked account in the stub server's store and writes the same session
 * into the in-memory IxberioSession and the "IXBERIO_PREFERENCES" credentials, so the next screen
 * opened finds a signed-in user without running the login flow. profile builds the JSON that
 * signIn takes. The returned object keeps the customer JSON that was inserted and the issued
 * token, which tests use later in their assertions.
 */
package com.ixberio.klikinapp;

import android.content.Context;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.stubserver.Store;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import org.robolectric.RuntimeEnvironment;

/**
 * Test support: a new account and customer on the stub backend, signed in on the device the way
 * LoginPresenter stores a session (token, ids, email and a customer holding only its ids).
 */
final class SignedInCustomer {

    /**
     * The JsonObject handed to store.insert, which later gets "userId" as well; stored() reads its
     * fields through Store.str.
     */
    final JsonObject customer;
    final String token;

    private SignedInCustomer(JsonObject customer, String token) {
        this.customer = customer;
        this.token = token;
    }

    /** The customer's fields as the server stores them now. */
    String stored(String field) {
        return Store.str(customer, field);
    }

    static SignedInCustomer signIn(StubServer server, JsonObject profile) {
        Store store = server.store();
        // Working on a deep copy means the insert and the later "userId" property never change the
        // caller's profile object.
        JsonObject customer = profile.deepCopy();
        JsonObject account = new JsonObject();
        String token;
        // Both inserts and the token are made under the store's lock, so code that also
        // synchronizes on the store sees none of these rows or all of them.
        synchronized (store) {
            store.insert("customers", customer);
            // The account's id and the customer's id are only read after their inserts, because
            // the profile passed in carries no id.
            account.addProperty("email", Store.str(customer, "email"));
            account.addProperty("password", "secret12");
            account.addProperty("customerId", Store.str(customer, "id"));
            store.insert("accounts", account);
            // Links the customer back to its account, which must already be inserted so that its
            // id exists.
            customer.addProperty("userId", Store.str(account, "id"));
            token = store.issueToken(account);
        }
        CustomerDTO session = new CustomerDTO();
        session.setId(Store.str(customer, "id"));
        session.setUserId(Store.str(account, "id"));
        // The singleton and the preferences receive the same account id, token, email and ids-only
        // customer, so both sources describe one user.
        IxberioSession.getInstance().setId(Store.str(account, "id"));
        IxberioSession.getInstance().setToken(token);
        IxberioSession.getInstance().setEmail(Store.str(customer, "email"));
        IxberioSession.getInstance().setCustomer(session);
        CredentialsPreference preference = new CredentialsPreference(RuntimeEnvironment.getApplication()
                .getSharedPreferences("IXBERIO_PREFERENCES", Context.MODE_PRIVATE));
        preference.setToken(token);
        preference.setId(Store.str(account, "id"));
        preference.setEmail(Store.str(customer, "email"));
        preference.setCustomer(session);
        return new SignedInCustomer(customer, token);
    }

    static JsonObject profile(String name, String email) {
        JsonObject profile = new JsonObject();
        profile.addProperty("name", name);
        profile.addProperty("email", email);
        profile.addProperty("emailPreferences", "ALL_EMAILS");
        return profile;
    }
}

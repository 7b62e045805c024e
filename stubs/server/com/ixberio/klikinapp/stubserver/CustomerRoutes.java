// Part of the stand-in backend (stubs/server), which replaces the real server that cannot be had here.
package com.ixberio.klikinapp.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.ixberio.klikinapp.stubserver.Store.str;

/**
 * Customer profiles of the signed-in account.
 */
final class CustomerRoutes {

    private CustomerRoutes() {
    }

    static void register(StubServer server) {
        server.route("GET", "customers/([^/]+)", r -> {
            r.requireCustomer(r.path(1));
            return r.store().require("customers", r.path(1));
        });
        // The body is merged into the row returned by require, and that same row is the answer.
        server.route("PUT", "customers/([^/]+)", r -> {
            r.requireCustomer(r.path(1));
            return merge(r.store().require("customers", r.path(1)), r.body());
        });
        // The account's customerId decides what happens. When it names no customer, a row is
        // created from the account's id and email, and the account is linked to the new id; a
        // repeated call then only merges the body into that customer.
        server.route("POST", "customers", r -> {
            JsonObject account = r.account();
            JsonObject customer = r.store().byId("customers", str(account, "customerId"));
            if (customer == null) {
                customer = new JsonObject();
                customer.addProperty("userId", str(account, "id"));
                customer.addProperty("email", str(account, "email"));
                r.store().insert("customers", customer);
                account.addProperty("customerId", str(customer, "id"));
            }
            return merge(customer, r.body());
        });
    }

    /** Copies the given fields except the ids (nulls are left out). */
    private static JsonObject merge(JsonObject customer, JsonObject changes) {
        // The keys id and userId are skipped so a body cannot change who the profile belongs to,
        // and JSON nulls are skipped so the old value stays: {"name":"Ann","phone":null} changes
        // only name. Values are deep-copied so the row shares nothing with the body.
        for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
            if (!entry.getKey().equals("id") && !entry.getKey().equals("userId") && !entry.getValue().isJsonNull()) {
                customer.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return customer;
    }
}

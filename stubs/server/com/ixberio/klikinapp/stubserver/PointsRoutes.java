// Part of the stand-in backend (stubs/server), which replaces the real server that cannot be had here.
package com.ixberio.klikinapp.stubserver;

import com.google.gson.JsonObject;

import static com.ixberio.klikinapp.stubserver.Store.str;

/**
 * Kliks: configuration per commerce, balances per customer and commerce, the kliks a payment
 * earned, and white-label login transactions.
 */
final class PointsRoutes {

    private PointsRoutes() {
    }

    static void register(StubServer server) {
        server.route("GET", "commerces/([^/]+)/points-config", r -> config(r.store(), "pointsConfigs", r.path(1)));
        server.route("GET", "commerces/([^/]+)/balances/([^/]+)", r -> {
            r.requireCustomer(r.path(2));
            r.store().require("commerces", r.path(1));
            return balance(r.path(2), r.path(1), r.store().balance(r.path(2), r.path(1)));
        });
        server.route("GET", "payments/([^/]+)/balance", r -> {
            JsonObject payment = r.store().require("payments", r.path(1));
            r.requireCustomer(str(payment, "customerId"));
            return balance(str(payment, "customerId"), str(payment, "commerceId"),
                    (int) Store.num(payment, "kliksEarned", 0));
        });
        server.route("POST", "transactions/white-label-login", r -> {
            JsonObject transaction = r.body().deepCopy();
            r.requireCustomer(str(transaction, "customerId"));
            transaction.addProperty("date", Store.now());
            r.store().insert("transactions", transaction);
            if (str(transaction, "commerceId") != null) {
                r.store().addPoints(str(transaction, "customerId"), str(transaction, "commerceId"),
                        (int) Store.num(transaction, "points", 0));
            }
            return null;
        });
    }

    /** The row of a per-commerce configuration table (keyed by commerceId); 404 when none. */
    static JsonObject config(Store store, String table, String commerceId) {
        JsonObject config = store.find(table, "commerceId", commerceId);
        if (config == null) {
            throw new StubServer.HttpError(404, "NOT_FOUND", "No " + table + " for commerce " + commerceId);
        }
        return config;
    }

    private static JsonObject balance(String customerId, String commerceId, int points) {
        JsonObject balance = new JsonObject();
        balance.addProperty("customerId", customerId);
        balance.addProperty("commerceId", commerceId);
        balance.addProperty("points", points);
        return balance;
    }
}

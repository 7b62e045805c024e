// Part of the stand-in backend (stubs/server), which replaces the real server that cannot be had here.
package com.ixberio.klikinapp.stubserver;

import com.google.gson.JsonObject;

import java.util.Locale;

import static com.ixberio.klikinapp.stubserver.Store.str;

/**
 * Franchises (public info, white-label configuration, members) and their commerces, with text
 * search on name and descriptions.
 */
final class CommerceRoutes {

    private CommerceRoutes() {
    }

    static void register(StubServer server) {
        server.route("GET", "franchises/([^/]+)/commerces", r -> {
            // The franchise row is required first, and the commerces are filtered by the id stored
            // on that row.
            String franchiseId = r.store().require("franchises", r.path(1)).get("id").getAsString();
            // The query is trimmed and lower-cased with Locale.ROOT, so " Pizza " matches a name
            // "La Pizzeria". With no query or a blank one, every commerce of the franchise is
            // returned.
            String query = r.query("query") == null ? "" : r.query("query").trim().toLowerCase(Locale.ROOT);
            return Store.array(r.store().where("commerces", c -> franchiseId.equals(str(c, "franchiseId"))
                    && (query.isEmpty() || contains(c, "name", query) || contains(c, "shortDescription", query)
                    || contains(c, "description", query))));
        });
        // This route exposes only the franchise's name and its doubleLopd flag, while
        // white-label-config returns the whole row.
        server.route("GET", "franchises/([^/]+)/public-info", r -> {
            JsonObject franchise = r.store().require("franchises", r.path(1));
            JsonObject info = new JsonObject();
            info.addProperty("name", str(franchise, "name"));
            info.addProperty("doubleLopd", Store.bool(franchise, "doubleLopd"));
            return info;
        });
        server.route("GET", "franchises/([^/]+)/white-label-config", r -> r.store().require("franchises", r.path(1)));
        // Joining is idempotent: a member row is inserted only when no row already pairs this
        // franchise with this customer, and in both cases the route returns null.
        server.route("POST", "franchises/([^/]+)/customers/([^/]+)", r -> {
            r.requireCustomer(r.path(2));
            r.store().require("franchises", r.path(1));
            if (r.store().where("franchiseMembers", m -> r.path(1).equals(str(m, "franchiseId"))
                    && r.path(2).equals(str(m, "customerId"))).isEmpty()) {
                JsonObject member = new JsonObject();
                member.addProperty("franchiseId", r.path(1));
                member.addProperty("customerId", r.path(2));
                r.store().insert("franchiseMembers", member);
            }
            return null;
        });
        // Commerces can also be looked up by their oldId field; when none matches, the route
        // answers 404 NOT_FOUND.
        server.route("GET", "commerces/old/([^/]+)", r -> {
            JsonObject commerce = r.store().find("commerces", "oldId", r.path(1));
            if (commerce == null) {
                throw new StubServer.HttpError(404, "NOT_FOUND", "No commerce with old id " + r.path(1));
            }
            return commerce;
        });
        server.route("GET", "commerces/([^/]+)", r -> r.store().require("commerces", r.path(1)));
    }

    /**
     * A missing field never matches, and the query is expected to be lower-cased already.
     */
    private static boolean contains(JsonObject commerce, String field, String query) {
        String value = str(commerce, field);
        return value != null && value.toLowerCase(Locale.ROOT).contains(query);
    }
}

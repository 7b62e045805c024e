// Part of the stand-in backend (stubs/server), which replaces the real server that cannot be had here.
package com.ixberio.klikinapp.stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static com.ixberio.klikinapp.stubserver.Store.str;

/**
 * Messages of a customer (own ones and those without customerId, i.e. for everybody), surveys
 * of a commerce and their answers, and the removal of push devices.
 */
final class NotificationRoutes {

    private NotificationRoutes() {
    }

    static void register(StubServer server) {
        server.route("GET", "customers/([^/]+)/messages", r -> {
            r.requireCustomer(r.path(1));
            List<JsonObject> messages = r.store().where("messages", m -> str(m, "customerId") == null
                    || r.path(1).equals(str(m, "customerId")));
            messages.sort(Comparator.comparing((JsonObject m) -> String.valueOf(str(m, "date"))).reversed());
            return Store.array(messages);
        });
        server.route("GET", "commerces/([^/]+)/survey", r -> {
            String customerId = r.customerId();
            return r.store().where("surveys", s -> r.path(1).equals(str(s, "commerceId"))
                    && r.store().where("surveyAnswers", a -> str(s, "id").equals(str(a, "surveyId"))
                    && customerId.equals(str(a, "customerId"))).isEmpty()).stream().findFirst()
                    .orElseThrow(() -> new StubServer.HttpError(404, "NOT_FOUND", "No pending survey"));
        });
        server.route("POST", "surveys/([^/]+)/answers", r -> {
            String customerId = r.customerId();
            r.store().require("surveys", r.path(1));
            JsonObject answer = r.body().deepCopy();
            answer.addProperty("surveyId", r.path(1));
            answer.addProperty("customerId", customerId);
            answer.addProperty("date", Store.now());
            r.store().insert("surveyAnswers", answer);
            return null;
        });
        server.route("DELETE", "devices/([^/]+)", r -> {
            r.store().remove("devices", r.path(1));
            return null;
        });
    }
}

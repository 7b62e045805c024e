// Part of the stand-in backend (stubs/server), which replaces the real server that cannot be had here.
package com.ixberio.klikinapp.stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static com.ixberio.klikinapp.stubserver.Store.num;
import static com.ixberio.klikinapp.stubserver.Store.str;

/**
 * Payments: configuration, creation (online payments get a hosted payment page on this server,
 * whose buttons lead to ".../www.payments.example/finishPaymentMobile?..." that the app's web
 * view catches), verification with the page's parameters, the kliks spent and earned, lists.
 */
final class PaymentRoutes {

    /**
     * The same path builds the hosted page's links and, with its dots escaped, serves as the
     * pattern of the route that answers them.
     */
    static final String FINISH_PATH = "www.payments.example/finishPaymentMobile";

    private PaymentRoutes() {
    }

    static void register(StubServer server) {
        server.route("GET", "commerces/([^/]+)/payment-config", r -> PointsRoutes.config(r.store(), "paymentConfigs", r.path(1)));
        server.route("POST", "payments", PaymentRoutes::create);
        server.route("GET", "orders/([^/]+)/payment", r -> {
            // The order must belong to the signed-in customer. The first payment row found by
            // orderId is returned without its signature.
            own(r, r.store().require("orders", r.path(1)));
            JsonObject payment = r.store().find("payments", "orderId", r.path(1));
            if (payment == null) {
                throw new StubServer.HttpError(404, "NOT_FOUND", "The order has no payment");
            }
            return visible(payment);
        });
        server.route("GET", "customers/([^/]+)/payments", r -> {
            r.requireCustomer(r.path(1));
            List<JsonObject> payments = r.store().where("payments", "customerId", r.path(1));
            // Payments are sorted newest first by comparing their date values as text, descending,
            // and each row loses its signature before it is sent.
            payments.sort(Comparator.comparing((JsonObject p) -> String.valueOf(str(p, "date"))).reversed());
            JsonObject[] rows = payments.stream().map(PaymentRoutes::visible).toArray(JsonObject[]::new);
            return Store.array(java.util.Arrays.asList(rows));
        });
        server.route("POST", "payments/([^/]+)/verify", r -> {
            JsonObject payment = own(r, r.store().require("payments", r.path(1)));
            // A payment already PAID is returned as it is, so verifying twice never credits kliks
            // twice. Otherwise, result OK together with the signature this server gave the payment
            // completes it, and anything else marks it REFUSED. A REFUSED payment can still be
            // verified again later.
            if (!"PAID".equals(str(payment, "status"))) {
                JsonObject params = r.body();
                if ("OK".equals(str(params, "result")) && str(payment, "signature").equals(str(params, "signature"))) {
                    complete(r.store(), payment);
                } else {
                    payment.addProperty("status", "REFUSED");
                }
            }
            return visible(payment);
        });
        server.route("GET", "hpp/([^/]+)", r -> {
            JsonObject payment = r.store().require("payments", r.path(1));
            // The links carry the payment's signature, which the verify route later compares. The
            // amount is stored in cents and shown in units, so 1250 prints as 12.5.
            String query = "paymentId=" + str(payment, "id") + "&signature=" + str(payment, "signature");
            String finish = r.baseUrl() + FINISH_PATH + "?" + query;
            return new StubServer.Html("<html><body><h1>Payment</h1><p>" + num(payment, "amount", 0) / 100.0 + " "
                    + str(payment, "currency") + "</p><a id=\"pay\" href=\"" + finish + "&result=OK\">Pay</a> "
                    + "<a id=\"cancel\" href=\"" + finish + "&result=KO\">Cancel</a></body></html>");
        });
        // A dot in the route pattern would match any character, hence the escaping. The page only
        // shows the result; the verification itself is the separate POST.
        server.route("GET", FINISH_PATH.replace(".", "\\."), r -> new StubServer.Html("<html><body>"
                + ("OK".equals(r.query("result")) ? "Payment accepted" : "Payment cancelled") + "</body></html>"));
    }

    private static JsonObject own(Request r, JsonObject row) {
        r.requireCustomer(str(row, "customerId"));
        return row;
    }

    /**
     * Every payment these routes answer with goes through here so the signature is not sent back;
     * only the hosted page shows it, inside its links.
     */
    private static JsonObject visible(JsonObject payment) {
        return Store.without(payment, "signature");
    }

    private static Object create(Request r) {
        String customerId = r.customerId();
        JsonObject payment = r.body().deepCopy();
        if (str(payment, "customerId") != null) {
            r.requireCustomer(str(payment, "customerId"));
        }
        String commerceId = str(payment, "commerceId");
        // Without a commerceId, the commerce is taken from the referenced order, which must exist.
        if (commerceId == null && str(payment, "orderId") != null) {
            commerceId = str(r.store().require("orders", str(payment, "orderId")), "commerceId");
        }
        r.store().require("commerces", commerceId);
        JsonObject config = PointsRoutes.config(r.store(), "paymentConfigs", commerceId);
        long amount = num(payment, "amount", 0);
        long kliks = num(payment, "kliks", 0);
        // A negative amount or kliks value gives 400, and kliks beyond the customer's balance in
        // this commerce give 412. The kliks are only checked here; they are spent when the payment
        // completes.
        if (amount < 0 || kliks < 0) {
            throw new StubServer.HttpError(400, "BAD_REQUEST", "Negative amount");
        }
        if (kliks > r.store().balance(customerId, commerceId)) {
            throw new StubServer.HttpError(412, "NOT_ENOUGH_KLIKS", "Not enough kliks");
        }
        payment.remove("id");
        payment.addProperty("customerId", customerId);
        payment.addProperty("commerceId", commerceId);
        payment.addProperty("currency", str(config, "currency"));
        if (!payment.has("date") || payment.get("date").isJsonNull()) {
            payment.addProperty("date", Store.now());
        }
        // A fresh id from Store.newId serves as the value that the hosted page's links must echo
        // back to verify the payment.
        payment.addProperty("signature", Store.newId());
        payment.addProperty("status", "PENDING");
        // The row is inserted before the URLs are built, because they use the id it has after the
        // insert.
        r.store().insert("payments", payment);
        String method = str(payment, "method");
        // A positive amount paid by APP, MASTERPASS or no method goes through the hosted page, and
        // okUrl and koUrl are filled in only when the client sent none. A zero amount, or any
        // other method, is completed at once.
        if (amount > 0 && ("APP".equals(method) || "MASTERPASS".equals(method) || method == null)) {
            payment.addProperty("hppUrl", r.baseUrl() + "hpp/" + str(payment, "id"));
            String finish = r.baseUrl() + FINISH_PATH + "?paymentId=" + str(payment, "id");
            if (str(payment, "okUrl") == null) {
                payment.addProperty("okUrl", finish + "&result=OK");
            }
            if (str(payment, "koUrl") == null) {
                payment.addProperty("koUrl", finish + "&result=KO");
            }
        } else {
            complete(r.store(), payment);
        }
        return visible(payment);
    }

    /** Marks the payment paid: spends its kliks, adds the kliks earned, pays its order. */
    static void complete(Store store, JsonObject payment) {
        String customerId = str(payment, "customerId");
        String commerceId = str(payment, "commerceId");
        JsonObject points = store.find("pointsConfigs", "commerceId", commerceId);
        // Kliks earned count whole currency units only: 1250 cents with kliksPerCurrencyUnit 2
        // gives 12 * 2 = 24, and a config without kliksPerCurrencyUnit gives a rate of 1.
        long perUnit = num(points, "kliksPerCurrencyUnit", 1);
        int earned = (int) (num(payment, "amount", 0) / 100 * perUnit);
        // Earned and spent kliks go into one change of the balance, so 24 earned and 10 spent add
        // 14.
        store.addPoints(customerId, commerceId, earned - (int) num(payment, "kliks", 0));
        payment.addProperty("kliksEarned", earned);
        payment.addProperty("status", "PAID");
        // When the payment names an order that exists, that order becomes PAID and points back to
        // this payment; a missing order is left alone.
        if (str(payment, "orderId") != null) {
            JsonObject order = store.byId("orders", str(payment, "orderId"));
            if (order != null) {
                order.addProperty("status", "PAID");
                order.addProperty("paymentId", str(payment, "id"));
            }
        }
    }
}

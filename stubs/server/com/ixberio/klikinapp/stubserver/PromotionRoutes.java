// Part of the stand-in backend (stubs/server), which replaces the real server that cannot be had here.
package com.ixberio.klikinapp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.ixberio.klikinapp.stubserver.Store.num;
import static com.ixberio.klikinapp.stubserver.Store.str;

/**
 * Promotions and rewards of a commerce, order promotions, the check-in promotion, coupons, QR
 * codes, redemptions with their limits, discount codes and N x M order discounts.
 * Promotion rows may carry startDate / endDate (ISO dates), maxTotalRedeems and
 * maxRedeemsPerUser; discount codes carry code, startDate / endDate and maxRedeemsPerUser.
 */
final class PromotionRoutes {

    private static final String ORDER_SUBTYPE_PREFIX = "PROMOTION_ORDER";
    private static final String CHECKIN_SUBTYPE = "CHECKIN";

    private PromotionRoutes() {
    }

    static void register(StubServer server) {
        server.route("GET", "commerces/([^/]+)/promotions", r -> Store.array(r.store().where("promotions",
                p -> r.path(1).equals(str(p, "commerceId")) && !isOrderPromotion(p) && !CHECKIN_SUBTYPE.equals(str(p, "subtype")))));
        server.route("GET", "commerces/([^/]+)/order-promotions", r -> {
            String customerId = r.query("customerId");
            boolean hasOrdered = !r.store().where("orders", o -> r.path(1).equals(str(o, "commerceId"))
                    && customerId != null && customerId.equals(str(o, "customerId"))).isEmpty();
            return Store.array(r.store().where("promotions", p -> r.path(1).equals(str(p, "commerceId"))
                    && isOrderPromotion(p) && !(hasOrdered && "PROMOTION_ORDER_FIRST".equals(str(p, "subtype")))));
        });
        server.route("GET", "commerces/([^/]+)/checkin-promotion", r -> {
            // Once the customer has claimed it (holds its coupon), it is no longer offered to them.
            String customerId = r.query("customerId");
            List<JsonObject> found = r.store().where("promotions", p -> r.path(1).equals(str(p, "commerceId"))
                    && CHECKIN_SUBTYPE.equals(str(p, "subtype")) && r.store().where("coupons", c -> str(p, "id").equals(str(c, "promotionId"))
                    && customerId != null && customerId.equals(str(c, "customerId"))).isEmpty());
            if (found.isEmpty()) {
                throw new StubServer.HttpError(404, "NOT_FOUND", "No check-in promotion");
            }
            return found.get(0);
        });
        server.route("GET", "customers/([^/]+)/coupons", r -> {
            r.requireCustomer(r.path(1));
            // The stored coupons: a used one is kept on the server but no longer listed.
            return Store.array(r.store().where("coupons", c -> r.path(1).equals(str(c, "customerId"))
                    && !Store.bool(c, "used")));
        });
        server.route("GET", "promotions/([^/]+)/qr-code", r -> {
            String customerId = r.customerId();
            r.store().require("promotions", r.path(1));
            JsonObject code = new JsonObject();
            code.addProperty("promotionId", r.path(1));
            code.addProperty("qrCode", "QR:" + r.path(1) + ":" + customerId + ":" + Store.newId().substring(0, 8));
            return r.store().insert("qrCodes", code);
        });
        server.route("POST", "promotions/redeem", PromotionRoutes::redeem);
        server.route("POST", "coupons", PromotionRoutes::requestCoupon);
        server.route("POST", "coupons/redeem", r -> {
            String customerId = r.customerId();
            JsonObject body = r.body();
            List<JsonObject> coupons = r.store().where("coupons", c -> customerId.equals(str(c, "customerId"))
                    && (str(body, "id") != null ? str(body, "id").equals(str(c, "id"))
                    : str(body, "promotionId") != null && str(body, "promotionId").equals(str(c, "promotionId"))));
            if (coupons.isEmpty()) {
                throw new StubServer.HttpError(404, "NOT_FOUND", "No such coupon");
            }
            JsonObject coupon = coupons.stream().filter(c -> !Store.bool(c, "used")).findFirst().orElse(null);
            if (coupon == null) {
                throw new StubServer.HttpError(409, "ALREADY_REDEEMED", "The coupon was already used");
            }
            coupon.addProperty("used", true);
            coupon.addProperty("usedDate", Store.now());
            return coupon;
        });
        server.route("GET", "commerces/([^/]+)/discount-codes/available", r -> new com.google.gson.JsonPrimitive(
                !r.store().where("discountCodes", "commerceId", r.path(1)).isEmpty()));
        server.route("GET", "commerces/([^/]+)/discount-codes/([^/]+)", PromotionRoutes::verifyDiscountCode);
        server.route("POST", "orders/promotion-discounts", PromotionRoutes::orderPromotionDiscounts);
    }

    private static boolean isOrderPromotion(JsonObject promotion) {
        String subtype = str(promotion, "subtype");
        return subtype != null && subtype.startsWith(ORDER_SUBTYPE_PREFIX);
    }

    /** BEFORE_START / AFTER_END / MAX_TOTAL_LIMIT / MAX_USER_LIMIT (412), as the app reads them. */
    private static void checkLimits(Store store, JsonObject promotion, String customerId, String table) {
        Date now = new Date();
        Date start = Store.date(promotion, "startDate");
        Date end = Store.date(promotion, "endDate");
        if (start != null && now.before(start)) {
            throw new StubServer.HttpError(412, "BEFORE_START", "The promotion has not started");
        }
        if (end != null && now.after(end)) {
            throw new StubServer.HttpError(412, "AFTER_END", "The promotion has ended");
        }
        List<JsonObject> uses = store.where(table, "promotionId", str(promotion, "id"));
        long maxTotal = num(promotion, "maxTotalRedeems", 0);
        if (maxTotal > 0 && uses.size() >= maxTotal) {
            throw new StubServer.HttpError(412, "MAX_TOTAL_LIMIT", "No more redemptions left");
        }
        long maxUser = num(promotion, "maxRedeemsPerUser", 0);
        if (maxUser > 0 && uses.stream().filter(u -> customerId.equals(str(u, "customerId"))).count() >= maxUser) {
            throw new StubServer.HttpError(412, "MAX_USER_LIMIT", "You already redeemed it");
        }
    }

    /** Redeems a reward for kliks; answers the promotion with the redemption id as its id. */
    private static Object redeem(Request r) {
        JsonObject body = r.body();
        String customerId = r.customerId();
        if (str(body, "customerId") != null) {
            r.requireCustomer(str(body, "customerId"));
        }
        JsonObject promotion = r.store().require("promotions", str(body, "promotionId"));
        String commerceId = str(promotion, "commerceId");
        checkLimits(r.store(), promotion, customerId, "redemptions");
        int kliks = (int) num(promotion, "kliks", 0);
        if (kliks > r.store().balance(customerId, commerceId)) {
            throw new StubServer.HttpError(412, "NOT_ENOUGH_KLIKS", "Not enough kliks");
        }
        r.store().addPoints(customerId, commerceId, -kliks);
        JsonObject redemption = new JsonObject();
        redemption.addProperty("promotionId", str(promotion, "id"));
        redemption.addProperty("commerceId", commerceId);
        redemption.addProperty("customerId", customerId);
        redemption.addProperty("kliks", kliks);
        redemption.addProperty("used", str(body, "used") != null ? str(body, "used") : Store.now());
        r.store().insert("redemptions", redemption);
        JsonObject answer = promotion.deepCopy();
        answer.addProperty("id", str(redemption, "id"));
        answer.addProperty("promotionId", str(promotion, "id"));
        return answer;
    }

    /** Gives the customer a coupon of the promotion; 409 when the customer already has one. */
    private static Object requestCoupon(Request r) {
        JsonObject body = r.body();
        String customerId = r.customerId();
        if (str(body, "customerId") != null) {
            r.requireCustomer(str(body, "customerId"));
        }
        JsonObject promotion = r.store().require("promotions", str(body, "promotionId"));
        if (!r.store().where("coupons", c -> customerId.equals(str(c, "customerId"))
                && str(promotion, "id").equals(str(c, "promotionId"))).isEmpty()) {
            throw new StubServer.HttpError(409, "ALREADY_REDEEMED", "You already have this coupon");
        }
        checkLimits(r.store(), promotion, customerId, "coupons");
        JsonObject coupon = new JsonObject();
        coupon.addProperty("promotionId", str(promotion, "id"));
        coupon.addProperty("customerId", customerId);
        for (String field : new String[]{"commerceId", "title", "description", "conditions", "photos", "qrCode"}) {
            if (promotion.has(field)) {
                coupon.add(field, promotion.get(field).deepCopy());
            }
        }
        // The coupon screens read the commerce's name and one picture URL.
        JsonObject commerce = r.store().byId("commerces", str(promotion, "commerceId"));
        if (commerce != null) {
            coupon.addProperty("commerceName", str(commerce, "name"));
        }
        if (promotion.has("photos") && promotion.get("photos").isJsonArray()
                && promotion.getAsJsonArray("photos").size() > 0) {
            coupon.addProperty("image", str(promotion.getAsJsonArray("photos").get(0).getAsJsonObject(), "url"));
        }
        coupon.addProperty("created", Store.now());
        coupon.addProperty("used", false);
        return r.store().insert("coupons", coupon);
    }

    private static Object verifyDiscountCode(Request r) {
        String code = r.path(2);
        JsonObject discount = r.store().where("discountCodes", d -> r.path(1).equals(str(d, "commerceId"))
                && code.equalsIgnoreCase(str(d, "code"))).stream().findFirst().orElse(null);
        if (discount == null) {
            throw new StubServer.HttpError(404, "DISCOUNT_CODE_NOT_FOUND", "Unknown code");
        }
        Date now = new Date();
        Date start = Store.date(discount, "startDate");
        Date end = Store.date(discount, "endDate");
        if (start != null && now.before(start)) {
            throw new StubServer.HttpError(412, "DISCOUNT_CODE_START_OUT_OF_RANGE", "The code is not valid yet");
        }
        if (end != null && now.after(end)) {
            throw new StubServer.HttpError(412, "DISCOUNT_CODE_END_OUT_OF_RANGE", "The code has expired");
        }
        String customerId = r.query("customerId");
        long maxPerUser = num(discount, "maxRedeemsPerUser", 0);
        if (maxPerUser > 0 && customerId != null && r.store().where("orders", o -> customerId.equals(str(o, "customerId"))
                && str(discount, "id").equals(str(o, "discountCodeId"))).size() >= maxPerUser) {
            throw new StubServer.HttpError(412, "DISCOUNT_CODE_MAX_REDEEMS_PER_USER", "The code was already used");
        }
        return discount;
    }

    /**
     * N x M promotions (subtype PROMOTION_ORDER_N_X_M, fields n, m and productNames) on the lines of
     * the order's summary: in each group of n units of the listed products, n - m are free.
     * 404 when none applies.
     */
    private static Object orderPromotionDiscounts(Request r) {
        JsonObject order = r.body().deepCopy();
        OrderRoutes.withSummary(order);
        JsonArray lines = order.has("summary") && order.get("summary").isJsonObject()
                && order.getAsJsonObject("summary").has("products")
                ? order.getAsJsonObject("summary").getAsJsonArray("products") : new JsonArray();
        long total = 0;
        JsonArray ids = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (JsonObject promotion : r.store().where("promotions", p -> str(order, "commerceId") != null
                && str(order, "commerceId").equals(str(p, "commerceId")) && "PROMOTION_ORDER_N_X_M".equals(str(p, "subtype")))) {
            long n = num(promotion, "n", 0);
            long m = num(promotion, "m", 0);
            List<String> products = Store.strings(promotion, "productNames");
            java.util.List<Long> unitPrices = new java.util.ArrayList<>();
            for (JsonElement line : lines) {
                JsonObject l = line.getAsJsonObject();
                String name = str(l, "name");
                if (name != null && products.stream().anyMatch(p -> p.toLowerCase(Locale.ROOT).equals(name.toLowerCase(Locale.ROOT)))) {
                    long amount = Math.max(1, num(l, "amount", 1));
                    for (int i = 0; i < amount; i++) {
                        unitPrices.add(num(l, "summaryTotalAmount", 0) / amount);
                    }
                }
            }
            if (n <= 0 || m < 0 || m >= n || unitPrices.size() < n) {
                continue;
            }
            unitPrices.sort(null);
            long free = unitPrices.size() / n * (n - m);
            for (int i = 0; i < free; i++) {
                total += unitPrices.get(i);
            }
            ids.add(str(promotion, "id"));
            names.append(names.length() > 0 ? ", " : "").append(str(promotion, "title"));
        }
        if (ids.size() == 0) {
            throw new StubServer.HttpError(404, "NOT_FOUND", "No N x M promotion applies");
        }
        JsonObject discounts = new JsonObject();
        discounts.addProperty("totalDiscountAmount", total);
        discounts.addProperty("displayName", names.toString());
        discounts.add("promotionsIds", ids);
        return discounts;
    }
}

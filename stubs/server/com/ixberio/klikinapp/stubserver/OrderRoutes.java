// Part of the stand-in backend (stubs/server), which replaces the real server that cannot be had here.
package com.ixberio.klikinapp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static com.ixberio.klikinapp.stubserver.Store.str;

/**
 * Ordering: order configuration, slots per delivery type, product categories and products, and
 * the customer's orders.
 */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(StubServer server) {
        server.route("GET", "commerces/([^/]+)/order-config", r -> PointsRoutes.config(r.store(), "orderConfigs", r.path(1)));
        // Slots come from the order config, and a slot without deliveryModes applies to every
        // mode. Without ?delivery the mode is the empty string, which enabled treats as off, so
        // available is then false while mode-free slots are still listed.
        server.route("GET", "commerces/([^/]+)/order-slots", r -> {
            JsonObject config = PointsRoutes.config(r.store(), "orderConfigs", r.path(1));
            String delivery = r.query("delivery") == null ? "" : r.query("delivery");
            JsonArray slots = new JsonArray();
            if (config.has("slots")) {
                config.getAsJsonArray("slots").forEach(s -> {
                    List<String> modes = Store.strings(s.getAsJsonObject(), "deliveryModes");
                    if (modes.isEmpty() || modes.contains(delivery)) {
                        slots.add(s.deepCopy());
                    }
                });
            }
            JsonObject answer = new JsonObject();
            // available needs three things: the config is active, the requested mode is switched
            // on, and one of the listed slots is open at this moment.
            answer.addProperty("available", Store.bool(config, "active") && enabled(config, delivery) && openNow(config, slots));
            answer.addProperty("delivery", delivery);
            answer.add("slots", slots);
            return answer;
        });
        server.route("GET", "commerces/([^/]+)/product-categories", r -> {
            String delivery = r.query("delivery");
            // Without ?delivery every category of the commerce is returned; with it, only
            // categories whose deliveryModes are empty or contain the mode.
            return Store.array(r.store().where("productCategories", c -> r.path(1).equals(str(c, "commerceId"))
                    && (delivery == null || Store.strings(c, "deliveryModes").isEmpty()
                    || Store.strings(c, "deliveryModes").contains(delivery))));
        });
        server.route("GET", "product-categories/([^/]+)/products", r -> {
            String delivery = r.query("delivery");
            // The same mode rule as for categories, applied to the products of one category.
            return Store.array(r.store().where("products", p -> r.path(1).equals(str(p, "categoryId"))
                    && (delivery == null || Store.strings(p, "deliveryModes").isEmpty()
                    || Store.strings(p, "deliveryModes").contains(delivery))));
        });
        // The catalogue is a list of sections (here one, named after the commerce) whose
        // subcategories are the commerce's categories with their products.
        server.route("GET", "commerces/([^/]+)/catalogue", r -> {
            String delivery = r.query("delivery");
            JsonArray categories = new JsonArray();
            // Unlike the two routes above, this route also treats an empty delivery value as no
            // filter.
            for (JsonObject category : r.store().where("productCategories", c -> r.path(1).equals(str(c, "commerceId"))
                    && (delivery == null || delivery.isEmpty() || Store.strings(c, "deliveryModes").isEmpty()
                    || Store.strings(c, "deliveryModes").contains(delivery)))) {
                categories.add(catalogueCategory(r.store(), category));
            }
            JsonObject section = new JsonObject();
            // The commerce is required only here, after the categories are collected. Its name
            // titles the single section, whose own product list stays empty.
            section.addProperty("name", str(r.store().require("commerces", r.path(1)), "name"));
            section.add("products", new JsonArray());
            section.add("subcategories", categories);
            JsonArray catalogue = new JsonArray();
            catalogue.add(section);
            return catalogue;
        });
        server.route("POST", "orders", OrderRoutes::create);
        server.route("GET", "orders/([^/]+)", r -> {
            JsonObject order = r.store().require("orders", r.path(1));
            // Only the order id is in the path, so the owner is taken from the stored order.
            r.requireCustomer(str(order, "customerId"));
            return order;
        });
        server.route("GET", "customers/([^/]+)/orders", r -> {
            r.requireCustomer(r.path(1));
            List<JsonObject> orders = r.store().where("orders", "customerId", r.path(1));
            // Orders are sorted newest first by comparing their created values as text,
            // descending; a missing created value is compared as the text "null".
            orders.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "created"))).reversed());
            return Store.array(orders);
        });
    }

    /** {name, products, subcategories} of a category, recursively. */
    private static JsonObject catalogueCategory(Store store, JsonObject category) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", str(category, "id"));
        entry.addProperty("name", str(category, "name"));
        // Products are store rows matched on categoryId, whereas subcategories are read from the
        // category row itself and built by this same method, so they can nest to any depth.
        entry.add("products", Store.array(store.where("products", "categoryId", str(category, "id"))));
        JsonArray subcategories = new JsonArray();
        if (category.has("subcategories")) {
            category.getAsJsonArray("subcategories").forEach(sub -> subcategories.add(catalogueCategory(store, sub.getAsJsonObject())));
        }
        entry.add("subcategories", subcategories);
        return entry;
    }

    /** True when one of the slots covers the current day and time in the commerce's timezone. */
    static boolean openNow(JsonObject config, JsonArray slots) {
        // When the config has no timezone, the server's default zone is used.
        String zone = str(config, "timezone");
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now(zone == null ? java.time.ZoneId.systemDefault() : java.time.ZoneId.of(zone));
        // The first three letters of the English day name are used, so MONDAY gives MON;
        // daysOfWeek is expected to hold these.
        String today = now.getDayOfWeek().name().substring(0, 3);
        // Minute of the day: 14:05 gives 845.
        int minute = now.getHour() * 60 + now.getMinute();
        for (int i = 0; i < slots.size(); i++) {
            JsonObject slot = slots.get(i).getAsJsonObject();
            // Slots for other days, and slots without timeRanges, are skipped.
            if (!Store.strings(slot, "daysOfWeek").contains(today) || !slot.has("timeRanges")) {
                continue;
            }
            for (int j = 0; j < slot.getAsJsonArray("timeRanges").size(); j++) {
                JsonObject range = slot.getAsJsonArray("timeRanges").get(j).getAsJsonObject();
                int start = minutes(str(range, "start"));
                int end = minutes(str(range, "end"));
                // Both ends are inclusive. When end is not after start, the range wraps past
                // midnight: 22:00-02:00 is 1320..120, open at 23:30 (1410) and at 01:00 (60),
                // closed at 12:00. Equal start and end count as open at every minute. The part
                // after midnight is still matched against today's day.
                boolean open = end > start ? minute >= start && minute <= end : minute >= start || minute <= end;
                if (open) {
                    return true;
                }
            }
        }
        return false;
    }

    static int minutes(String time) {
        // "9:30" gives 570, while "9" and "9:" both give 540 because split drops the trailing
        // empty part. Parts are trimmed, and text that is not a number makes Integer.parseInt
        // throw NumberFormatException.
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + (parts.length > 1 && !parts[1].isEmpty() ? Integer.parseInt(parts[1].trim()) : 0);
    }

    static boolean enabled(JsonObject config, String delivery) {
        // Maps the mode to its config flag; any other mode, including the empty string, is off. A
        // null mode would make the switch throw NullPointerException, which is why create checks
        // for null first.
        switch (delivery) {
            case "DELIVERY":
                return Store.bool(config, "delivery");
            case "TAKE_AWAY":
                return Store.bool(config, "takeAway");
            case "ON_SITE":
                return Store.bool(config, "onSite");
            default:
                return false;
        }
    }

    private static Object create(Request r) {
        String customerId = r.customerId();
        JsonObject order = r.body().deepCopy();
        // A customerId in the body is only checked against the signed-in customer; the order is
        // always stored under the signed-in customerId set below.
        if (str(order, "customerId") != null) {
            r.requireCustomer(str(order, "customerId"));
        }
        String commerceId = str(order, "commerceId");
        r.store().require("commerces", commerceId);
        JsonObject config = PointsRoutes.config(r.store(), "orderConfigs", commerceId);
        String delivery = str(order, "delivery");
        // A missing mode, or one switched off in the order config, gives 412.
        if (delivery == null || !enabled(config, delivery)) {
            throw new StubServer.HttpError(412, "DELIVERY_NOT_AVAILABLE", "This order type is not available");
        }
        order.remove("id");
        // The summary and subtotal are built from the cart before the server-set fields are added.
        withSummary(order);
        order.addProperty("customerId", customerId);
        // The reference counts up from 100000 by the number of rows already stored: the first
        // order gets "100001", and with four orders stored the next one gets "100005".
        order.addProperty("reference", String.valueOf(100000 + r.store().table("orders").size() + 1));
        order.addProperty("created", Store.now());
        order.addProperty("currency", str(config, "currency"));
        // deliveryDuration from the config fills in only when the order brings none.
        if (config.has("deliveryDuration") && !order.has("deliveryDuration")) {
            order.add("deliveryDuration", config.get("deliveryDuration").deepCopy());
        }
        // A delivery order keeps the commerce's delivery time (minutes): it stays active that long.
        if ("DELIVERY".equals(delivery) && decimal(order, "deliveryTime") <= 0 && config.has("deliveryTime")) {
            order.add("deliveryTime", config.get("deliveryTime").deepCopy());
        }
        String method = str(order, "paymentMethod");
        boolean online = "APP".equals(method) || "MASTERPASS".equals(method);
        // An order paid online (APP or MASTERPASS) with a positive amount waits for its payment as
        // PENDING_PAYMENT, and PaymentRoutes.complete later sets it to PAID. Any other order is
        // confirmed at once.
        order.addProperty("status", online && Store.num(order, "amount", 0) > 0 ? "PENDING_PAYMENT" : "AUTO_CONFIRMED");
        // Kliks are spent before the insert, so an order refused with NOT_ENOUGH_KLIKS is never
        // stored.
        spendKliks(r.store(), order, customerId, commerceId, online);
        return r.store().insert("orders", order);
    }

    /**
     * The kliks of the rewards chosen for the order are spent when it is placed; kliks used as a
     * discount are spent here too for an order not paid online (an online payment spends them
     * once paid). 412 NOT_ENOUGH_KLIKS when the balance does not cover them.
     */
    private static void spendKliks(Store store, JsonObject order, String customerId, String commerceId, boolean online) {
        int kliks = 0;
        // Ids without a stored promotion, and promotions of another type, add nothing.
        for (String id : Store.strings(order, "promotionIds")) {
            JsonObject promotion = store.byId("promotions", id);
            if (promotion != null && "REWARD".equals(str(promotion, "type"))) {
                kliks += (int) Store.num(promotion, "kliks", 0);
            }
        }
        // For an online order the discount kliks stay on the order; PaymentRoutes.complete
        // subtracts the payment's kliks once it is paid.
        if (!online) {
            kliks += (int) Store.num(order, "kliks", 0);
        }
        // Spending is all-or-nothing. Rewards of 50 and 30 plus 20 discount kliks on a cash order
        // need 100, so a balance of 90 gives 412 and nothing is spent.
        if (kliks > store.balance(customerId, commerceId)) {
            throw new StubServer.HttpError(412, "NOT_ENOUGH_KLIKS", "Not enough kliks");
        }
        if (kliks > 0) {
            store.addPoints(customerId, commerceId, -kliks);
        }
    }

    private static double decimal(JsonObject o, String field) {
        // A missing field or a JSON null counts as 0.
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsDouble() : 0;
    }

    /**
     * An order sent with its cart "products" (one entry per unit, prices in major units) gets its
     * summary lines {name, amount, extras, options, summaryTotalAmount (cents)} built from them, one
     * per distinct product (any summary sent along, such as a repeated order's, is replaced), and
     * the subtotal when it has none.
     */
    static void withSummary(JsonObject order) {
        // Without a products array, the order keeps whatever summary it was sent with.
        if (!order.has("products") || !order.get("products").isJsonArray()) {
            return;
        }
        java.util.Map<String, JsonObject> lines = new java.util.LinkedHashMap<>();
        long subtotal = 0;
        for (com.google.gson.JsonElement element : order.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            // Unit price in cents, rounded: price 4.5, optionsPrices 0.5 and extrasPrices 1.25
            // give 625.
            long unit = Math.round((decimal(product, "price") + decimal(product, "optionsPrices")
                    + decimal(product, "extrasPrices")) * 100);
            // Units with the same id, options, extras and comments share one line. The options and
            // extras enter the key as their JSON text, or as "null" when absent.
            String key = str(product, "id") + "|" + product.get("options") + "|" + product.get("extras") + "|" + str(product, "comments");
            JsonObject line = lines.get(key);
            // The name and detail lists come from the first unit of each line, and the
            // LinkedHashMap keeps the lines in the order their first unit appears.
            if (line == null) {
                line = new JsonObject();
                line.addProperty("name", str(product, "name"));
                line.add("extras", product.has("extrasDetails") ? product.get("extrasDetails").deepCopy() : new JsonArray());
                line.add("options", product.has("optionsDetails") ? product.get("optionsDetails").deepCopy() : new JsonArray());
                line.addProperty("amount", 0);
                line.addProperty("summaryTotalAmount", 0);
                lines.put(key, line);
            }
            // Each unit adds 1 to amount and its cents to the line total, so two units at 625 give
            // amount 2 and summaryTotalAmount 1250.
            line.addProperty("amount", Store.num(line, "amount", 0) + 1);
            line.addProperty("summaryTotalAmount", Store.num(line, "summaryTotalAmount", 0) + unit);
            subtotal += unit;
        }
        JsonArray products = new JsonArray();
        lines.values().forEach(products::add);
        JsonObject summary = new JsonObject();
        summary.add("products", products);
        order.add("summary", summary);
        // A subtotal above zero sent by the client is kept; otherwise the sum in cents of all
        // units is used.
        if (Store.num(order, "subtotal", 0) <= 0) {
            order.addProperty("subtotal", subtotal);
        }
    }
}

// Part of the stand-in backend (stubs/server), which replaces the real server that cannot be had here.
package com.ixberio.klikinapp.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;

import static com.ixberio.klikinapp.stubserver.Store.num;
import static com.ixberio.klikinapp.stubserver.Store.str;

/**
 * Bookings (create, list, cancel), the bookable services of a commerce, its booking
 * configuration. A booking configuration row holds
 * commerceId, timezone, autoConfirm, points (kliks per booking), maxPax (largest party of a
 * booking by number of people) and openingHours
 * [{daysOfWeek: ["MON"...], timeRanges: [{start: "H:mm", end: "H:mm"}]}].
 */
final class BookingRoutes {

    private BookingRoutes() {
    }

    static void register(StubServer server) {
        // Services are filtered by the commerce id taken straight from the path, with no check
        // that the commerce exists, so an unknown id matches no rows.
        server.route("GET", "commerces/([^/]+)/services", r -> Store.array(r.store().where("services", "commerceId", r.path(1))));
        server.route("GET", "commerces/([^/]+)/booking-config", r -> PointsRoutes.config(r.store(), "bookingConfigs", r.path(1)));
        server.route("POST", "bookings", BookingRoutes::create);
        server.route("GET", "customers/([^/]+)/bookings", r -> {
            r.requireCustomer(r.path(1));
            return Store.array(r.store().where("bookings", "customerId", r.path(1)));
        });
        // Only the booking id is in the path, so ownership is checked against the customerId
        // stored on the booking. A booking no longer in one of the three active statuses, such as
        // one already cancelled, gets 409 instead of being overwritten.
        server.route("POST", "bookings/([^/]+)/cancel", r -> {
            JsonObject booking = r.store().require("bookings", r.path(1));
            r.requireCustomer(str(booking, "customerId"));
            if (!active(booking)) {
                throw new StubServer.HttpError(409, "ALREADY_CANCELLED", "The booking is not active");
            }
            booking.addProperty("status", "CUSTOMER_CANCELLED");
            return booking;
        });
    }

    /**
     * A booking holds its slot and can be cancelled only in these three statuses;
     * CUSTOMER_CANCELLED or any other status frees the slot.
     */
    private static boolean active(JsonObject booking) {
        String status = str(booking, "status");
        return "PENDING".equals(status) || "AUTO_CONFIRMED".equals(status) || "MANUAL_CONFIRMED".equals(status);
    }

    /**
     * Reads treatment.resource.name and gives null when treatment or resource is missing or is not
     * an object: {"treatment":{"resource":{"name":"R1"}}} gives "R1", while {"treatment":"x"}
     * gives null.
     */
    private static String resourceName(JsonObject booking) {
        JsonElement treatment = booking.get("treatment");
        if (treatment == null || !treatment.isJsonObject()) {
            return null;
        }
        JsonElement resource = treatment.getAsJsonObject().get("resource");
        return resource != null && resource.isJsonObject() ? str(resource.getAsJsonObject(), "name") : null;
    }

    private static Object create(Request r) {
        String customerId = r.customerId();
        // The body is copied because the copy is changed below and is the object that gets stored.
        JsonObject booking = r.body().deepCopy();
        String commerceId = str(booking, "commerceId");
        // A client may send the commerce nested as {"commerce":{"id":...}} instead of a top-level
        // commerceId. Either way, the id found is written back at top level below, where the slot
        // check of later bookings reads it.
        if (commerceId == null && booking.has("commerce") && booking.get("commerce").isJsonObject()) {
            commerceId = str(booking.getAsJsonObject("commerce"), "id");
        }
        r.store().require("commerces", commerceId);
        Date date = Store.date(booking, "date");
        if (date == null) {
            throw new StubServer.HttpError(400, "BAD_REQUEST", "A date is required");
        }
        // A date earlier than the current instant is refused with 412.
        if (date.before(new Date())) {
            throw new StubServer.HttpError(412, "BOOKING_IN_PAST", "The date has passed");
        }
        String resource = resourceName(booking);
        String finalCommerceId = commerceId;
        // Only a booking that names a resource can collide. It gets 409 when another active
        // booking has the same commerce, the same resource name and an equal date; Date.equals
        // needs the same millisecond. The final copy of commerceId exists because the lambda needs
        // an effectively final variable.
        if (resource != null && !r.store().where("bookings", b -> finalCommerceId.equals(str(b, "commerceId")) && active(b)
                && resource.equals(resourceName(b)) && date.equals(Store.date(b, "date"))).isEmpty()) {
            throw new StubServer.HttpError(409, "SLOT_NOT_AVAILABLE", "This time is already booked");
        }
        JsonObject config = r.store().find("bookingConfigs", "commerceId", commerceId);
        long pax = num(booking, "pax", 0);
        // Party size is checked only when there is no resource, and it must lie in 1..maxPax. With
        // maxPax 6, a pax of 7 or a missing pax gives 400, and a config without maxPax rejects
        // every pax.
        if (resource == null && (pax < 1 || pax > num(config, "maxPax", 0))) {
            throw new StubServer.HttpError(400, "BAD_PAX", "The number of people is not accepted");
        }
        booking.remove("id");
        booking.addProperty("commerceId", commerceId);
        booking.addProperty("customerId", customerId);
        // autoConfirm decides whether the booking starts confirmed or waits as PENDING.
        booking.addProperty("status", Store.bool(config, "autoConfirm") ? "AUTO_CONFIRMED" : "PENDING");
        booking.addProperty("created", Store.now());
        // The configured kliks per booking are credited as soon as the booking is made, before it
        // is stored.
        r.store().addPoints(customerId, commerceId, (int) num(config, "points", 0));
        return r.store().insert("bookings", booking);
    }
}

package com.ixberio.klikinapp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static com.ixberio.klikinapp.stubserver.Store.num;
import static com.ixberio.klikinapp.stubserver.Store.str;

/**
 * Bookings (create, list, cancel), the bookable services of a commerce, its booking
 * configuration, and the free times of a service on a day. A booking configuration row holds
 * commerceId, timezone, autoConfirm, points (kliks per booking), maxPax (largest party of a
 * booking by number of people) and openingHours
 * [{daysOfWeek: ["MON"...], timeRanges: [{start: "H:mm", end: "H:mm"}]}].
 */
final class BookingRoutes {

    private static final String[] DAYS = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};

    private BookingRoutes() {
    }

    static void register(StubServer server) {
        server.route("GET", "commerces/([^/]+)/services", r -> Store.array(r.store().where("services", "commerceId", r.path(1))));
        server.route("GET", "commerces/([^/]+)/booking-config", r -> PointsRoutes.config(r.store(), "bookingConfigs", r.path(1)));
        server.route("GET", "commerces/([^/]+)/services/([^/]+)/free-slots", BookingRoutes::freeSlots);
        server.route("POST", "bookings", BookingRoutes::create);
        server.route("GET", "customers/([^/]+)/bookings", r -> {
            r.requireCustomer(r.path(1));
            return Store.array(r.store().where("bookings", "customerId", r.path(1)));
        });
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

    private static boolean active(JsonObject booking) {
        String status = str(booking, "status");
        return "PENDING".equals(status) || "AUTO_CONFIRMED".equals(status) || "MANUAL_CONFIRMED".equals(status);
    }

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
        JsonObject booking = r.body().deepCopy();
        String commerceId = str(booking, "commerceId");
        if (commerceId == null && booking.has("commerce") && booking.get("commerce").isJsonObject()) {
            commerceId = str(booking.getAsJsonObject("commerce"), "id");
        }
        r.store().require("commerces", commerceId);
        Date date = Store.date(booking, "date");
        if (date == null) {
            throw new StubServer.HttpError(400, "BAD_REQUEST", "A date is required");
        }
        if (date.before(new Date())) {
            throw new StubServer.HttpError(412, "BOOKING_IN_PAST", "The date has passed");
        }
        String resource = resourceName(booking);
        String finalCommerceId = commerceId;
        if (resource != null && !r.store().where("bookings", b -> finalCommerceId.equals(str(b, "commerceId")) && active(b)
                && resource.equals(resourceName(b)) && date.equals(Store.date(b, "date"))).isEmpty()) {
            throw new StubServer.HttpError(409, "SLOT_NOT_AVAILABLE", "This time is already booked");
        }
        JsonObject config = r.store().find("bookingConfigs", "commerceId", commerceId);
        long pax = num(booking, "pax", 0);
        if (resource == null && (pax < 1 || pax > num(config, "maxPax", 0))) {
            throw new StubServer.HttpError(400, "BAD_PAX", "The number of people is not accepted");
        }
        booking.remove("id");
        booking.addProperty("commerceId", commerceId);
        booking.addProperty("customerId", customerId);
        booking.addProperty("status", Store.bool(config, "autoConfirm") ? "AUTO_CONFIRMED" : "PENDING");
        booking.addProperty("created", Store.now());
        r.store().addPoints(customerId, commerceId, (int) num(config, "points", 0));
        return r.store().insert("bookings", booking);
    }

    /** [{resource: {...}, times: ["10:00", ...]}] for ?date=yyyy-MM-dd, in the commerce's timezone. */
    private static Object freeSlots(Request r) {
        JsonObject service = r.store().require("services", r.path(2));
        JsonObject config = PointsRoutes.config(r.store(), "bookingConfigs", r.path(1));
        TimeZone zone = TimeZone.getTimeZone(str(config, "timezone") == null ? "UTC" : str(config, "timezone"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        day.setTimeZone(zone);
        Date date;
        try {
            date = day.parse(r.query("date") == null ? day.format(new Date()) : r.query("date"));
        } catch (ParseException e) {
            throw new StubServer.HttpError(400, "BAD_REQUEST", "date must be yyyy-MM-dd");
        }
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTime(date);
        String dayOfWeek = DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        long minutes = Math.max(5, num(service.getAsJsonObject("duration"), "qty", 30));
        JsonArray answer = new JsonArray();
        JsonArray resources = service.has("resources") ? service.getAsJsonArray("resources") : new JsonArray();
        for (JsonElement resourceElement : resources) {
            JsonObject resource = resourceElement.getAsJsonObject();
            JsonArray times = new JsonArray();
            for (JsonElement hoursElement : config.has("openingHours") ? config.getAsJsonArray("openingHours") : new JsonArray()) {
                JsonObject hours = hoursElement.getAsJsonObject();
                if (!Store.strings(hours, "daysOfWeek").contains(dayOfWeek)) {
                    continue;
                }
                for (JsonElement rangeElement : hours.getAsJsonArray("timeRanges")) {
                    int start = toMinutes(str(rangeElement.getAsJsonObject(), "start"));
                    int end = toMinutes(str(rangeElement.getAsJsonObject(), "end"));
                    for (int t = start; t + minutes <= end; t += minutes) {
                        Date slot = new Date(date.getTime() + t * 60000L);
                        if (slot.after(new Date()) && free(r.store(), r.path(1), str(resource, "name"), slot)) {
                            times.add(String.format(Locale.ROOT, "%d:%02d", t / 60, t % 60));
                        }
                    }
                }
            }
            JsonObject entry = new JsonObject();
            entry.add("resource", resource.deepCopy());
            entry.add("times", times);
            answer.add(entry);
        }
        return answer;
    }

    private static boolean free(Store store, String commerceId, String resource, Date slot) {
        List<JsonObject> taken = store.where("bookings", b -> commerceId.equals(str(b, "commerceId")) && active(b)
                && resource != null && resource.equals(resourceName(b)) && slot.equals(Store.date(b, "date")));
        return taken.isEmpty();
    }

    private static int toMinutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}

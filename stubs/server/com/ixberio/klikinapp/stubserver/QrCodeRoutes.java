// Part of the stand-in backend (stubs/server), which replaces the real server that cannot be had here.
package com.ixberio.klikinapp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static com.ixberio.klikinapp.stubserver.Store.num;
import static com.ixberio.klikinapp.stubserver.Store.str;

/**
 * Codes read by the generic scanner: what a code is (seeded "qrCodes" rows: COMMERCE, TABLE,
 * REWARD, PROMOTION, optionally with a "minimumAge"; any printed bill code
 * "commerceId:ticket:x:price:y" is a BILL) and the kliks earned with a commerce code (check-in
 * kliks of the points config, once a day for ONE_PER_DAY) or a bill code (kliksPerCurrencyUnit per
 * whole currency unit, once per bill). The first kliks a customer earns at a commerce add its
 * config's "registrationPoints" (the registration promotion).
 */
final class QrCodeRoutes {

    private QrCodeRoutes() {
    }

    static void register(StubServer server) {
        server.route("POST", "qr-codes/scan", r -> {
            r.requireCustomer(str(r.body(), "customerId"));
            return scan(r.store(), str(r.body(), "qrCode"), r.customerId());
        });
        server.route("POST", "qr-codes/points", r -> {
            r.requireCustomer(str(r.body(), "customerId"));
            return earn(r.store(), scan(r.store(), str(r.body(), "qrCode"), r.customerId()), r.customerId());
        });
    }

    private static JsonObject scan(Store store, String code, String customerId) {
        JsonObject row = code == null ? null : store.find("qrCodes", "code", code);
        JsonObject scan = new JsonObject();
        scan.addProperty("qrCode", code);
        JsonObject commerce;
        if (row != null) {
            scan.addProperty("type", str(row, "type"));
            JsonObject promotion = str(row, "promotionId") == null ? null : store.require("promotions", str(row, "promotionId"));
            commerce = store.require("commerces", promotion != null ? str(promotion, "commerceId") : str(row, "commerceId"));
            scan.add("promotion", promotion);
            scan.addProperty("tableNumber", str(row, "tableNumber"));
            checkAge(store, row, customerId);
        } else {
            commerce = bill(store, code, scan);
        }
        scan.add("commerce", commerce);
        scan.addProperty("currency", str(commerce, "currency"));
        return scan;
    }

    /** Reads a printed bill code into the scan; 404 QR_NOT_FOUND when it is none. */
    private static JsonObject bill(Store store, String code, JsonObject scan) {
        String[] values = code == null ? new String[0] : code.split(":");
        JsonObject commerce = values.length != 5 ? null
                : values[0].length() == 32 ? store.find("commerces", "oldId", values[0]) : store.byId("commerces", values[0]);
        if (commerce == null) {
            throw new StubServer.HttpError(404, "QR_NOT_FOUND", "Unknown code");
        }
        try {
            scan.addProperty("amount", Math.round(Double.parseDouble(values[3].replace(',', '.')) * 100));
        } catch (NumberFormatException e) {
            throw new StubServer.HttpError(404, "QR_NOT_FOUND", "Unknown code");
        }
        scan.addProperty("type", "BILL");
        scan.addProperty("ticketReference", values[1]);
        return commerce;
    }

    /** 403 AGE_RESTRICTION when the code has a minimum age and the customer is younger or has no birth date. */
    private static void checkAge(Store store, JsonObject row, String customerId) {
        long minimumAge = num(row, "minimumAge", 0);
        if (minimumAge <= 0) {
            return;
        }
        Date birthDate = Store.date(store.byId("customers", customerId), "birthDate");
        Calendar adult = Calendar.getInstance();
        adult.add(Calendar.YEAR, (int) -minimumAge);
        if (birthDate == null || birthDate.after(adult.getTime())) {
            throw new StubServer.HttpError(403, "AGE_RESTRICTION", "Only for customers aged " + minimumAge + " or over");
        }
    }

    /** The index of the check-in slot that holds the commerce's current time, or "" if none does. */
    private static String currentRange(Store store, String commerceId, JsonObject config) {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone(
                str(store.byId("commerces", commerceId), "timezone")));
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        JsonArray slots = config.getAsJsonArray("checkinSlots");
        for (int i = 0; i < slots.size(); i++) {
            JsonObject slot = slots.get(i).getAsJsonObject();
            if (OrderRoutes.minutes(str(slot, "start")) <= minute && minute < OrderRoutes.minutes(str(slot, "end"))) {
                return String.valueOf(i);
            }
        }
        return "";
    }

    private static JsonObject earn(Store store, JsonObject scan, String customerId) {
        String commerceId = str(scan.getAsJsonObject("commerce"), "id");
        JsonObject config = store.find("pointsConfigs", "commerceId", commerceId);
        String code = str(scan, "qrCode");
        long points;
        String range = null;
        if ("BILL".equals(str(scan, "type"))) {
            if (!store.where("qrPoints", "qrCode", code).isEmpty()) {
                throw new StubServer.HttpError(409, "QR_ALREADY_USED", "The kliks of this bill were already earned");
            }
            points = num(scan, "amount", 0) / 100 * num(config, "kliksPerCurrencyUnit", 0);
        } else if ("COMMERCE".equals(str(scan, "type"))) {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String current = "ONE_PER_RANGE".equals(str(config, "checkinType")) ? currentRange(store, commerceId, config) : null;
            range = current;
            boolean checkedIn = !store.where("qrPoints", p -> customerId.equals(str(p, "customerId"))
                    && commerceId.equals(str(p, "commerceId")) && today.equals(str(p, "day"))
                    && (current == null || current.equals(str(p, "range")))).isEmpty();
            if (range != null) {
                // The range's kliks, once per range and day; none outside the ranges.
                JsonObject slot = "".equals(range) ? null : config.getAsJsonArray("checkinSlots").get(Integer.parseInt(range)).getAsJsonObject();
                points = checkedIn || slot == null ? 0 : num(slot, "points", 0);
            } else {
                points = checkedIn && "ONE_PER_DAY".equals(str(config, "checkinType")) ? 0 : num(config, "checkinPoints", 0);
            }
        } else {
            throw new StubServer.HttpError(400, "NO_POINTS", "No kliks are earned with this code");
        }
        boolean registration = !store.balances.containsKey(customerId + "|" + commerceId)
                && num(config, "registrationPoints", 0) > 0;
        if (registration) {
            points += num(config, "registrationPoints", 0);
        }
        JsonObject used = new JsonObject();
        used.addProperty("qrCode", code);
        used.addProperty("customerId", customerId);
        used.addProperty("commerceId", commerceId);
        used.addProperty("day", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        used.addProperty("points", points);
        if (range != null) {
            used.addProperty("range", range);
        }
        store.insert("qrPoints", used);
        if (points > 0) {
            store.addPoints(customerId, commerceId, (int) points);
        }
        scan.addProperty("points", points);
        scan.addProperty("registrationPromotion", registration);
        scan.addProperty("amount", points * num(config, "pointsToCurrency", 0) / 100);
        return scan;
    }
}

// Part of the stand-in backend (stubs/server), which replaces the real server that cannot be had here.
package com.ixberio.klikinapp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The stub server's in-memory data: named tables of JSON objects (seeded from each top-level
 * array of data.json: franchises, commerces, pointsConfigs, orderConfigs, paymentConfigs,
 * bookingConfigs, productCategories, products, promotions, discountCodes, services, messages,
 * surveys, accounts, customers, …), the issued tokens and the kliks balances. Objects are
 * stored with the JSON keys of the app's DTOs. Tests may change anything here, e.g.
 * {@code store.table("commerces").removeIf(c -> !"c1".equals(Store.str(c, "id")))}.
 */
public class Store {

    /** Table name → rows. Missing tables are created empty on first use. */
    public final Map<String, List<JsonObject>> tables = new HashMap<>();

    /** Token → account id. */
    public final Map<String, String> tokens = new HashMap<>();

    /** "customerId|commerceId" → kliks. */
    public final Map<String, Integer> balances = new HashMap<>();

    /** Loads data.json from the classpath (next to this class). */
    public static Store fromClasspath() {
        Store store = new Store();
        InputStream in = Store.class.getResourceAsStream("data.json");
        if (in == null) {
            throw new IllegalStateException("data.json is not on the classpath");
        }
        JsonObject data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                for (JsonElement row : entry.getValue().getAsJsonArray()) {
                    store.table(entry.getKey()).add(row.getAsJsonObject());
                }
            }
        }
        if (data.has("balances")) {
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("balances").entrySet()) {
                store.balances.put(entry.getKey(), entry.getValue().getAsInt());
            }
        }
        return store;
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> filter) {
        return table(table).stream().filter(filter).collect(Collectors.toList());
    }

    /** Rows whose field equals the value. */
    public List<JsonObject> where(String table, String field, String value) {
        return where(table, row -> value != null && value.equals(str(row, field)));
    }

    public JsonObject find(String table, String field, String value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public JsonObject byId(String table, String id) {
        return find(table, "id", id);
    }

    /** Like byId, but 404 (code NOT_FOUND) when absent. */
    public JsonObject require(String table, String id) {
        JsonObject row = byId(table, id);
        if (row == null) {
            throw new StubServer.HttpError(404, "NOT_FOUND", "No " + table + " " + id);
        }
        return row;
    }

    /** Adds the row, giving it a new id when it has none, and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        if (str(row, "id") == null) {
            row.addProperty("id", newId());
        }
        table(table).add(row);
        return row;
    }

    public boolean remove(String table, String id) {
        return table(table).removeIf(row -> id.equals(str(row, "id")));
    }

    // Accounts and tokens

    public JsonObject accountByToken(String token) {
        String accountId = tokens.get(token);
        return accountId == null ? null : byId("accounts", accountId);
    }

    public JsonObject accountByEmail(String email) {
        return email == null ? null : where("accounts", a -> email.equalsIgnoreCase(str(a, "email")))
                .stream().findFirst().orElse(null);
    }

    /** Issues a new random token for the account. */
    public String issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(account, "id"));
        return token;
    }

    // Balances

    public int balance(String customerId, String commerceId) {
        return balances.getOrDefault(customerId + "|" + commerceId, 0);
    }

    public void addPoints(String customerId, String commerceId, int points) {
        balances.put(customerId + "|" + commerceId, balance(customerId, commerceId) + points);
    }

    // JSON helpers

    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static long num(JsonObject o, String field, long otherwise) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? otherwise : e.getAsLong();
    }

    public static boolean bool(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    public static List<String> strings(JsonObject o, String field) {
        List<String> list = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(item.getAsString());
            }
        }
        return list;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(StubServer.DATE_FORMAT).format(date);
    }

    public static String now() {
        return formatDate(new Date());
    }

    /** Parses a date field (ISO-8601 as the app writes it); null when absent or unreadable. */
    public static Date date(JsonObject o, String field) {
        String s = str(o, field);
        if (s == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(StubServer.DATE_FORMAT).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A copy of the row without its private fields (password and the like). */
    public static JsonObject without(JsonObject row, String... fields) {
        JsonObject copy = row.deepCopy();
        for (String field : fields) {
            copy.remove(field);
        }
        return copy;
    }
}

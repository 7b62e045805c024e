// Part of the stand-in backend (stubs/server), which replaces the real server that cannot be had here.
package com.ixberio.klikinapp.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.List;
import java.util.Map;

/**
 * One request as the route handlers see it: path groups, query parameters, the JSON body and the
 * signed-in account of the bearer token.
 */
public class Request {

    private final StubServer mServer;
    private final HttpExchange mExchange;
    private final List<String> mPath;
    private final Map<String, String> mQuery;
    private final JsonElement mBody;

    Request(StubServer server, HttpExchange exchange, List<String> path, Map<String, String> query, JsonElement body) {
        mServer = server;
        mExchange = exchange;
        mPath = path;
        mQuery = query;
        mBody = body;
    }

    public Store store() {
        return mServer.store();
    }

    public String baseUrl() {
        return mServer.getUrl();
    }

    /** Group i (from 1) of the route's path pattern. */
    public String path(int i) {
        return mPath.get(i - 1);
    }

    public String query(String name) {
        return mQuery.get(name);
    }

    public Map<String, String> queryParams() {
        return mQuery;
    }

    /** The JSON object body; 400 when missing. */
    public JsonObject body() {
        if (mBody == null || !mBody.isJsonObject()) {
            throw new StubServer.HttpError(400, "BAD_REQUEST", "A JSON object body is required");
        }
        return mBody.getAsJsonObject();
    }

    /** The account of the "Authorization: Bearer" token; 401 when it is missing or unknown. */
    public JsonObject account() {
        String header = mExchange.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
        JsonObject account = token == null ? null : store().accountByToken(token);
        if (account == null) {
            throw new StubServer.HttpError(401, "UNAUTHORIZED", "Missing or unknown token");
        }
        return account;
    }

    public String token() {
        account();
        return mExchange.getRequestHeaders().getFirst("Authorization").substring(7).trim();
    }

    /** The customer id of the signed-in account. */
    public String customerId() {
        return Store.str(account(), "customerId");
    }

    /** Checks that the signed-in account is the given customer (401 / 403 otherwise). */
    public void requireCustomer(String customerId) {
        if (!customerId().equals(customerId)) {
            throw new StubServer.HttpError(403, "FORBIDDEN", "Not your data");
        }
    }
}

package com.ixberio.klikinapp.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for the real backend, which cannot be had here: a small in-memory HTTP server
 * (JDK com.sun.net.httpserver + Gson) answering the REST endpoints that the app's repositories
 * call, seeded from data.json on the classpath. It keeps customers, tokens, balances, orders,
 * payments, coupons and bookings in {@link Store}, which tests reach through {@link #store()}.
 * Routes are registered per area by the *Routes classes; add new ones with
 * {@link #route(String, String, Handler)}.
 */
public class StubServer {

    /** Date format of the app's Gson (ISO-8601 with milliseconds and zone offset). */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    public static final Gson GSON = new GsonBuilder().setDateFormat(DATE_FORMAT).serializeNulls().disableHtmlEscaping().create();

    /** Answers one request; returns the JSON body (a JsonElement or any object Gson writes), an
     * {@link Html} page, or null for 204 No Content. Throws {@link HttpError} for error answers. */
    public interface Handler {
        Object handle(Request request) throws HttpError;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final HttpServer mServer;
    private final Store mStore;
    private final List<Route> mRoutes = new ArrayList<>();

    private StubServer(Store store) throws IOException {
        mStore = store;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::dispatch);
        SecurityRoutes.register(this);
        CustomerRoutes.register(this);
        CommerceRoutes.register(this);
        PointsRoutes.register(this);
        PromotionRoutes.register(this);
        OrderRoutes.register(this);
        PaymentRoutes.register(this);
        BookingRoutes.register(this);
        NotificationRoutes.register(this);
        QrCodeRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1 and a free port, seeded from data.json. */
    public static StubServer start() {
        try {
            StubServer server = new StubServer(Store.fromClasspath());
            server.mServer.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stub server", e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/", the base URL to give the app (system property ixberio.api.url). */
    public String getUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The in-memory data. Handlers run while holding its lock; synchronize on it to change data
     * while requests may be running. */
    public Store store() {
        return mStore;
    }

    /** Adds a route: an HTTP method and a regular expression matched against the whole path
     * (without the leading '/'); its groups become {@link Request#path(int)}. */
    public void route(String method, String pathRegex, Handler handler) {
        mRoutes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        int status;
        String contentType = "application/json; charset=utf-8";
        String body;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "");
            Route found = null;
            Matcher matcher = null;
            boolean pathKnown = false;
            for (Route route : mRoutes) {
                Matcher m = route.pattern.matcher(path);
                if (m.matches()) {
                    pathKnown = true;
                    if (route.method.equalsIgnoreCase(exchange.getRequestMethod())) {
                        found = route;
                        matcher = m;
                        break;
                    }
                }
            }
            if (found == null) {
                throw pathKnown ? new HttpError(405, "METHOD_NOT_ALLOWED", "Method not allowed")
                        : new HttpError(404, "NOT_FOUND", "No such endpoint: " + path);
            }
            List<String> groups = new ArrayList<>();
            for (int i = 1; i <= matcher.groupCount(); i++) {
                groups.add(decode(matcher.group(i)));
            }
            Request request = new Request(this, exchange, groups, parseQuery(exchange.getRequestURI().getRawQuery()),
                    readBody(exchange.getRequestBody()));
            Object result;
            synchronized (mStore) {
                result = found.handler.handle(request);
            }
            if (result == null) {
                status = 204;
                body = null;
            } else if (result instanceof Html) {
                status = 200;
                contentType = "text/html; charset=utf-8";
                body = ((Html) result).text;
            } else {
                status = 200;
                body = result instanceof JsonElement ? GSON.toJson((JsonElement) result) : GSON.toJson(result);
            }
        } catch (HttpError e) {
            status = e.status;
            body = GSON.toJson(e.body());
        } catch (RuntimeException e) {
            status = 500;
            body = GSON.toJson(new HttpError(500, "INTERNAL_ERROR", String.valueOf(e)).body());
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        if (body != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private static String decode(String s) {
        try {
            return s == null ? null : URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                if (!params.containsKey(key)) {
                    params.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }
        return params;
    }

    private static JsonElement readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        String text = new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return new JsonParser().parse(text);
        } catch (RuntimeException e) {
            throw new HttpError(400, "BAD_JSON", "The body is not JSON");
        }
    }

    /** An HTML answer (the hosted payment page, the consent pages). */
    public static final class Html {
        final String text;

        public Html(String text) {
            this.text = text;
        }
    }

    /**
     * An error answer. Its body serves both error shapes the app reads: the ErrorDTO fields at the
     * top ("code", "message", "lastLoginFranchiseName") and the ErrorResponseDTO nesting
     * ("error" → "ixberio" → "code").
     */
    public static class HttpError extends RuntimeException {
        public final int status;
        public final String code;
        private String mLastLoginFranchiseName;

        public HttpError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        public HttpError lastLoginFranchiseName(String name) {
            mLastLoginFranchiseName = name;
            return this;
        }

        JsonObject body() {
            JsonObject ixberio = new JsonObject();
            ixberio.addProperty("code", code);
            ixberio.addProperty("message", getMessage());
            JsonObject error = new JsonObject();
            error.add("ixberio", ixberio);
            error.addProperty("code", code);
            error.addProperty("message", getMessage());
            JsonObject body = new JsonObject();
            body.addProperty("code", code);
            body.addProperty("message", getMessage());
            body.addProperty("status", status);
            if (mLastLoginFranchiseName != null) {
                body.addProperty("lastLoginFranchiseName", mLastLoginFranchiseName);
            }
            body.add("error", error);
            return body;
        }
    }
}

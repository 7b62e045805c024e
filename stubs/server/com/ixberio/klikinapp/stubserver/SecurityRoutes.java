// Part of the stand-in backend (stubs/server), which replaces the real server that cannot be had here.
package com.ixberio.klikinapp.stubserver;

import com.google.gson.JsonObject;

import static com.ixberio.klikinapp.stubserver.Store.str;

/**
 * Sign-up, sign-in (e-mail or Facebook), token refresh, logout and password reminder.
 */
final class SecurityRoutes {

    private SecurityRoutes() {
    }

    static void register(StubServer server) {
        server.route("POST", "security/register", SecurityRoutes::signUp);
        server.route("POST", "security/login", SecurityRoutes::login);
        server.route("POST", "security/login/facebook", SecurityRoutes::loginByFacebook);
        server.route("POST", "security/refresh", r -> {
            JsonObject account = r.account();
            r.store().tokens.remove(r.token());
            return session(r.store(), account);
        });
        server.route("POST", "security/logout", r -> {
            r.store().tokens.remove(r.token());
            return null;
        });
        server.route("GET", "legal/lopd/([^/]+)", r -> new StubServer.Html("en".equals(r.query("lang"))
                ? "<html><body><h1>Data protection</h1><p>How your personal data is kept and used.</p></body></html>"
                : "<html><body><h1>Protección de datos</h1><p>Cómo se guardan y usan sus datos personales.</p></body></html>"));
        server.route("POST", "security/remember-password", r -> {
            JsonObject account = r.store().accountByEmail(str(r.body(), "email"));
            if (account == null) {
                throw new StubServer.HttpError(404, "USER_NOT_FOUND", "No account with this e-mail");
            }
            JsonObject reminder = new JsonObject();
            reminder.addProperty("email", str(account, "email"));
            reminder.addProperty("date", Store.now());
            r.store().insert("passwordReminders", reminder);
            return null;
        });
    }

    /** {id: account id, token, customerId}: the SecurityDTO. */
    static JsonObject session(Store store, JsonObject account) {
        JsonObject session = new JsonObject();
        session.addProperty("id", str(account, "id"));
        session.addProperty("token", store.issueToken(account));
        session.addProperty("customerId", str(account, "customerId"));
        return session;
    }

    /** Makes an account and its customer. */
    static JsonObject createAccount(Store store, String email, String password, String emailPreferences) {
        JsonObject account = new JsonObject();
        account.addProperty("id", Store.newId());
        account.addProperty("email", email);
        account.addProperty("password", password);
        account.addProperty("lastLoginFranchiseName", "");
        JsonObject customer = new JsonObject();
        customer.addProperty("userId", str(account, "id"));
        customer.addProperty("email", email);
        customer.addProperty("emailPreferences", emailPreferences == null ? "ALL_EMAILS" : emailPreferences);
        customer.addProperty("code", String.valueOf(100000 + (int) (Math.random() * 900000)));
        store.insert("customers", customer);
        account.addProperty("customerId", str(customer, "id"));
        return store.insert("accounts", account);
    }

    private static Object signUp(Request r) {
        JsonObject body = r.body();
        String email = str(body, "username");
        String password = str(body, "password");
        if (email == null || !email.contains("@") || password == null || password.isEmpty()) {
            throw new StubServer.HttpError(400, "BAD_REQUEST", "E-mail and password are required");
        }
        JsonObject existing = r.store().accountByEmail(email);
        if (existing != null) {
            String last = str(existing, "lastLoginFranchiseName");
            throw new StubServer.HttpError(412, "EMAIL_ALREADY_EXISTS", "This e-mail is already registered")
                    .lastLoginFranchiseName(last == null ? "" : last);
        }
        return session(r.store(), createAccount(r.store(), email, password, str(body, "emailPreferences")));
    }

    private static Object login(Request r) {
        JsonObject body = r.body();
        JsonObject account = r.store().accountByEmail(str(body, "username"));
        if (account == null) {
            throw new StubServer.HttpError(404, "USER_NOT_FOUND", "No account with this e-mail");
        }
        if (str(account, "password") == null || !str(account, "password").equals(str(body, "password"))) {
            throw new StubServer.HttpError(401, "WRONG_PASSWORD", "Wrong e-mail or password");
        }
        return session(r.store(), account);
    }

    private static Object loginByFacebook(Request r) {
        JsonObject body = r.body();
        String email = str(body, "email");
        String facebookUserId = str(body, "facebookUserId");
        if (email == null || facebookUserId == null || str(body, "facebookAccessToken") == null) {
            throw new StubServer.HttpError(400, "BAD_REQUEST", "E-mail, Facebook user id and token are required");
        }
        JsonObject account = r.store().accountByEmail(email);
        if (account == null) {
            account = createAccount(r.store(), email, null, "ALL_EMAILS");
        }
        account.addProperty("facebookUserId", facebookUserId);
        return session(r.store(), account);
    }
}

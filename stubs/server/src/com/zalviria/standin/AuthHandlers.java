package com.zalviria.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalviria.networklib.ApiPaths;

/**
 * Sign-in: login (ApiPaths.LOGIN) issues a new token per successful login, with the user's session,
 * permissions (a server tile's relative url and icon made absolute on this server) and dashboard
 * settings; getNewestVersion compares the app's version with the seeded newest one. A two-factor
 * user's login answers "2fa" and issues a verification code (State.issueCode) until it brings
 * that code; resendVerificationCode issues a new one.
 */
class AuthHandlers {

    private final State state;

    AuthHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.open(ApiPaths.LOGIN, this::login);
        router.open(ApiPaths.GET_NEWEST_VERSION, this::newestVersion);
        router.open(ApiPaths.RESEND_VERIFICATION_CODE, this::resendCode);
    }

    /** Fields account, password and (two-factor users) verificationcode; reply as LoginResponse reads it. */
    private Object login(Call call) {
        State.User user = state.user(call.param("account"));
        String code = call.param("verificationcode");
        if (user != null && user.twofactor && user.password.equals(call.param("password"))) {
            if (code == null || code.isEmpty()) {
                state.issueCode(user.account);
                return Router.json("status", "2fa", "message", "");
            }
            if (!code.equals(state.code(user.account))) {
                return Router.json("status", "false", "message", "Invalid verification code.");
            }
        }
        String token = state.login(call.param("account"), call.param("password"));
        if (token == null) {
            return Router.json("status", "false", "message", "Invalid username or password.");
        }
        JsonObject permissions = user.permissions.deepCopy();
        for (JsonElement home : permissions.getAsJsonArray("home")) {
            for (String link : new String[] {"url", "icon"}) {
                JsonObject permission = home.getAsJsonObject();
                if (permission.has(link) && !permission.get(link).getAsString().startsWith("http")) {
                    permission.addProperty(link, call.base + permission.get(link).getAsString());
                }
            }
        }
        return Router.json("status", "true", "token", token, "message", "",
                "session", Router.json("loginaccount", user.account, "logindspname", user.name,
                        "department", user.department, "currency", user.currency,
                        "declarationstatus", state.directory().declarationStatus(user.account)),
                "permissions", permissions, "settings", user.settings);
    }

    /** Fields account and password: a new verification code for a two-factor user. */
    private Object resendCode(Call call) {
        State.User user = state.user(call.param("account"));
        if (user == null || !user.twofactor || !user.password.equals(call.param("password"))) {
            return Router.json("status", "false", "message", "Invalid username or password.");
        }
        state.issueCode(user.account);
        return Router.json("status", "true", "message", "A new code has been sent.");
    }

    /** Fields appname, version, os, lang; the newest and minimum versions come from the seed. */
    private Object newestVersion(Call call) {
        State.AppVersion newest = state.appVersion();
        String version = call.param("version");
        boolean isNewest = version != null && compare(version, newest.newest) >= 0;
        return Router.json("isnewest", isNewest, "applink", newest.link, "loginbgfile", "",
                "miniversion", newest.minimum);
    }

    /** Compares dotted version numbers part by part. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}

package com.zalviria.standin;

import com.zalviria.networklib.ApiPaths;

/**
 * Sign-in: login (ApiPaths.LOGIN) issues a new token per successful login, with the user's session
 * and permissions; getNewestVersion compares the app's version with the seeded newest one.
 */
class AuthHandlers {

    private final State state;

    AuthHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.open(ApiPaths.LOGIN, this::login);
        router.open(ApiPaths.GET_NEWEST_VERSION, this::newestVersion);
    }

    /** Fields account and password (a verification code field is not checked); reply as LoginResponse reads it. */
    private Object login(Call call) {
        String token = state.login(call.param("account"), call.param("password"));
        if (token == null) {
            return Router.json("status", "false", "message", "Invalid username or password.");
        }
        State.User user = state.user(call.param("account"));
        return Router.json("status", "true", "token", token, "message", "",
                "session", Router.json("loginaccount", user.account, "logindspname", user.name,
                        "department", user.department, "currency", user.currency,
                        "declarationstatus", state.directory().declarationStatus(user.account)),
                "permissions", user.permissions, "dashboard_bg", "", "defaultpage", 0);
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

package com.zalviria.standin;

import com.zalviria.networklib.ApiPaths;

/** Sign-in: login (ApiPaths.LOGIN) issues a new token per successful login. */
class AuthHandlers {

    private final State state;

    AuthHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.open(ApiPaths.LOGIN, this::login);
    }

    /** Fields account and password (a verification code field is not checked); reply as LoginResponse reads it. */
    private Object login(Call call) {
        String token = state.login(call.param("account"), call.param("password"));
        return token != null ? Router.json("status", "true", "token", token, "message", "")
                : Router.json("status", "false", "message", "Invalid username or password.");
    }
}

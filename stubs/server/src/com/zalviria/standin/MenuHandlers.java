package com.zalviria.standin;

import com.zalviria.networklib.ApiPaths;

/** The main menus' ticker: the notes of the seed's tickernotes list. */
class MenuHandlers {

    private final State state;

    MenuHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.on(ApiPaths.TICKER, call -> Router.json("notes", state.options("tickernotes")));
    }
}

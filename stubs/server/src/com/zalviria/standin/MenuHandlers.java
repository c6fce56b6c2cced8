package com.zalviria.standin;

import com.google.gson.JsonElement;
import com.zalviria.networklib.ApiPaths;

import java.awt.Color;

/**
 * The main menus' ticker (the notes of the seed's tickernotes list), the web dashboard's page
 * (ApiPaths.DASHBOARD) and the pages and icons of the server tiles (a home permission of type "1"
 * whose url is WEB_APP): each page is titled by its permission and greets the calling user.
 */
class MenuHandlers {

    static final String WEB_APP = "ajax/webapp.aspx", WEB_APP_ICON = "ajax/webapp_icon.aspx";

    private final State state;

    MenuHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.on(ApiPaths.TICKER, call -> Router.json("notes", state.options("tickernotes")));
        router.on(ApiPaths.DASHBOARD, call -> page(call, "Dashboard"));
        router.on(WEB_APP, call -> page(call, title(call)));
        // query id: a square in a colour of its own (an icon has no token: Glide asks for it plainly)
        router.open(WEB_APP_ICON, call -> DirectoryHandlers.png(96, 96,
                new Color(Color.HSBtoRGB((String.valueOf(call.query("id")).hashCode() & 0xff) / 255f, 0.6f, 0.8f))));
    }

    /** The title of the caller's server permission named by the query's permissionid. */
    private String title(Call call) {
        for (JsonElement home : state.user(call.account()).permissions.getAsJsonArray("home")) {
            if (home.getAsJsonObject().get("permissionid").getAsString().equalsIgnoreCase(call.query("permissionid"))) {
                return home.getAsJsonObject().get("title").getAsString();
            }
        }
        throw new IllegalArgumentException("No such web app: " + call.query("permissionid"));
    }

    private String page(Call call, String title) {
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                + state.user(call.account()).name + "</p></body></html>";
    }
}

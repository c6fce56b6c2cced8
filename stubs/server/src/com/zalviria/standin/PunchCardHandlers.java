package com.zalviria.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalviria.networklib.ApiPaths;

/**
 * Punch card (its login is the app's login call): the settings and the locations of the seed
 * options punchcard_settings (one object) and punchcard_locations, and the upload of each scanned
 * staff QR code. A code is known when its last ';'-separated field is a staff code of the seed
 * option punchcard_staff (or added to State.modules.staffCodes); an unknown one is refused with
 * err01.
 */
class PunchCardHandlers {

    private final State state;

    PunchCardHandlers(State state) {
        this.state = state;
        for (JsonElement staff : state.options("punchcard_staff")) {
            state.modules.staffCodes.add(staff.getAsJsonObject().get("code").getAsString());
        }
    }

    void register(Router router) {
        router.on(ApiPaths.PUNCH_CARD_SETTINGS, call -> state.options("punchcard_settings").get(0));
        router.on(ApiPaths.PUNCH_CARD_LOCATIONS, call -> state.options("punchcard_locations"));
        router.on(ApiPaths.PUNCH_CARD_UPLOAD, this::upload);
    }

    /** Fields qrcode, picdata, scanguid; a scan sent again with the same guid is stored once. */
    private Object upload(Call call) {
        String qr = call.param("qrcode"), guid = call.param("scanguid");
        if (qr == null || qr.isEmpty() || guid == null) {
            return Router.json("status", "ERR", "msgid", "err02", "msg", "No QR code or scan id.");
        }
        String[] fields = qr.split(";");
        String staff = fields.length == 0 ? "" : fields[fields.length - 1];
        if (!state.modules.staffCodes.contains(staff)) {
            return Router.json("status", "ERR", "msgid", "err01", "msg", "QR code not found.");
        }
        JsonObject scan = new JsonObject();
        scan.addProperty("guid", guid);
        scan.addProperty("qrcode", qr);
        scan.addProperty("staffcode", staff);
        scan.addProperty("account", call.account());
        scan.addProperty("picdata", call.param("picdata") == null ? "" : call.param("picdata"));
        scan.addProperty("time", state.now());
        state.modules.scans.putIfAbsent(guid, scan);
        return Router.json("status", "OK", "msgid", "", "msg", staff);
    }
}

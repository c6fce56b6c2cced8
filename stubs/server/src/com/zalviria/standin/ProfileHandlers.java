package com.zalviria.standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalviria.networklib.ApiPaths;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The user's own pages: profile fields, password change (the old password checked, the new one
 * needed by the next login), the login declaration and its acceptance, payslips, and the user's
 * QR code (legacy image GET, drawn with zxing).
 */
class ProfileHandlers {

    private final State state;

    ProfileHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.on(ApiPaths.GET_PROFILE, this::profile);
        router.on(ApiPaths.CHANGE_PASSWORD, this::changePassword);
        router.on(ApiPaths.GET_LOGIN_DECLARATION, call -> state.directory().declaration != null ? state.directory().declaration : Router.json());
        router.on(ApiPaths.ACCEPT_LOGIN_DECLARATION, this::accept);
        router.on(ApiPaths.GET_PAYSLIPS, call -> state.directory().payslips.getOrDefault(call.account().toLowerCase(Locale.ROOT), new com.google.gson.JsonArray()));
        router.on("ajax/ajax_loadPuchcard.aspx", this::qrCode);
    }

    /** Reply as ZalviriaGetHomeResponse's dt_profile: the user's photo, employee id, work mobile and seeded fields. */
    Map<String, Object> profile(Call call) {
        Directory.Person person = state.directory().find(call.account());
        List<Object> rows = new ArrayList<>();
        if (person != null) {
            rows.add(row("photo", "photo", "Photo", person.photo));
            rows.add(row("basics", "employeeid", "Employee ID", person.employeeid));
            rows.add(row("basics", "workmobile", "Work mobile", person.workmobile));
            person.profile.forEach(field -> rows.add(row("basics", field.get("fieldname").getAsString(),
                    field.get("fieldtext").getAsString(), field.get("value").getAsString())));
        }
        return Router.json("dt_profile", rows);
    }

    private static Object row(String datasource, String fieldname, String displayname, String value) {
        return Router.json("datasource", datasource, "isreadonly", "1", "fieldname", fieldname, "displayname", displayname,
                "value", value, "fieldid", fieldname);
    }

    /** Fields oldpassword, newpassword; reply as WWWGenericStringResponse. */
    private Object changePassword(Call call) {
        State.User user = state.user(call.account());
        String newPassword = call.param("newpassword");
        if (user == null || !user.password.equals(call.param("oldpassword"))) {
            return Router.json("result", "false", "error", List.of("The old password is not correct."));
        }
        if (newPassword == null || newPassword.isEmpty()) {
            return Router.json("result", "false", "error", List.of("The new password is empty."));
        }
        user.password = newPassword;
        return Router.json("result", "true", "data", "Your password has been changed.");
    }

    /** Field declarationid (the seeded declaration's); reply as WWWGenericStringResponse. */
    private Object accept(Call call) {
        Directory directory = state.directory();
        if (directory.declaration == null || !directory.declaration.get("declarationid").getAsString().equals(call.param("declarationid"))) {
            return Router.json("result", "false", "error", List.of("Unknown declaration."));
        }
        directory.accepted.add(call.account().toLowerCase(Locale.ROOT));
        return Router.json("result", "true", "data", "");
    }

    /** Query txtmsg (the QR's text), notext=1 for the code alone, else the text under it; a PNG. */
    private Object qrCode(Call call) throws WriterException, IOException {
        String text = call.query("txtmsg");
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        boolean withText = !"1".equals(call.query("notext"));
        BufferedImage image = new BufferedImage(200, withText ? 240 : 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setColor(Color.BLACK);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                if (matrix.get(x, y)) graphics.fillRect(x, y, 1, 1);
            }
        }
        if (withText) {
            try {
                graphics.drawString(text.substring(text.indexOf('\n') + 1), 10, 225);
            } catch (Throwable noFonts) {
                // a machine without fonts gets the code alone
            }
        }
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}

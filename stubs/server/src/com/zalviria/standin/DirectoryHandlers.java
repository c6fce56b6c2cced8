package com.zalviria.standin;

import com.google.gson.JsonObject;
import com.zalviria.networklib.ApiPaths;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The staff directory: the paged and searched staff list, one person with their managers or
 * reports, a person's profile fields, and the staff photos and badge logos (legacy image GETs)
 * drawn from the seeded data.
 */
class DirectoryHandlers {

    private final State state;

    DirectoryHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.on(ApiPaths.DOWNLOAD_DIRECTORY_DATA, this::staffList);
        router.on(ApiPaths.GET_DIRECTORY_ORGANISATION_DETAIL, this::organisation);
        router.on(ApiPaths.GET_DIRECTORY_PROFILE, this::profile);
        router.on("ajax/ajax_loadPhoto.aspx", this::photo);
    }

    /**
     * Fields start, end (inclusive row numbers from 0) and search (matched in name, department,
     * job title, division and email); rows sorted by display name. Reply as ZalviriaStaffListResponse;
     * sort is 1 (group by division) when the search names a division, else 0 (A–Z).
     */
    private Object staffList(Call call) {
        Directory directory = state.directory();
        String search = call.param("search") == null ? "" : call.param("search").trim().toLowerCase(Locale.ROOT);
        List<Directory.Person> matches = new ArrayList<>();
        int sort = 0;
        for (Directory.Person person : directory.staff) {
            if (!search.isEmpty() && person.division.equalsIgnoreCase(search)) sort = 1;
            String text = String.join("\n", person.displayname, person.jobtitle, person.department, person.division, person.workemail);
            if (text.toLowerCase(Locale.ROOT).contains(search)) matches.add(person);
        }
        matches.sort(Comparator.comparing(person -> person.displayname.toLowerCase(Locale.ROOT)));
        int start = Math.max(0, Integer.parseInt(call.param("start"))), end = Integer.parseInt(call.param("end"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = start; i < matches.size() && i <= end; i++) {
            Directory.Person p = matches.get(i);
            rows.add(Router.json("account", p.account, "rownum", String.valueOf(i + 1), "empid", p.employeeid, "name", p.displayname,
                    "photo", p.photo, "title", p.jobtitle, "dept", p.department, "division", p.division, "branchcode", p.branchcode,
                    "branchname", p.branchname, "surname", p.surname, "givenname", p.givenname, "preferredname", p.preferredname,
                    "displayname", p.displayname, "dial", p.directdial, "mobile", p.workmobile, "email", p.workemail, "isexcom", p.isexcom));
        }
        return Router.json("next", end + 1 < matches.size(), "sort", sort, "rows", rows);
    }

    /** The person of staffid, else of a scanned pass (qr: its last line is the account). */
    private Directory.Person person(Call call) {
        Directory.Person person = state.directory().find(call.param("staffid"));
        String qr = call.param("qr");
        if (person == null && qr != null && !qr.isEmpty()) {
            String[] lines = qr.trim().split("\n");
            person = state.directory().find(lines[lines.length - 1].trim());
        }
        return person;
    }

    /** Field type: "3" the person, "0" their reports, "1" their manager. Reply: a list of Staff. */
    private Object organisation(Call call) {
        Directory directory = state.directory();
        Directory.Person person = person(call);
        List<Object> list = new ArrayList<>();
        if (person == null) return list;
        String type = call.param("type");
        if ("3".equals(type)) {
            list.add(staff(person));
        } else if ("0".equals(type)) {
            for (Directory.Person report : directory.reports(person)) list.add(staff(report));
        } else if ("1".equals(type) && directory.find(person.manager) != null) {
            list.add(staff(directory.find(person.manager)));
        }
        return list;
    }

    /** A person as the app's Staff model reads it (every key a string). */
    private Map<String, Object> staff(Directory.Person p) {
        Directory.Person manager = state.directory().find(p.manager);
        return Router.json("workemail", p.workemail, "employeeid", p.employeeid, "jobtitle", p.jobtitle, "department", p.department,
                "validemail", p.workemail, "directdial", p.directdial, "workmobile", p.workmobile, "photo", p.photo,
                "branchname", p.branchname, "branchcode", p.branchcode, "division", p.division, "preferredname", p.preferredname,
                "displayname", p.displayname, "givenname", p.givenname, "surname", p.surname,
                "parentcount", manager == null ? "0" : "1", "childrencount", String.valueOf(state.directory().reports(p).size()),
                "badgefile", p.badgefile);
    }

    /**
     * The person's profile as StaffInfo rows (fieldname, fieldtext, value): department, division,
     * the seeded fields, and the manager as a data field plus its "_name" display field.
     */
    private Object profile(Call call) {
        Directory.Person person = person(call);
        List<Object> rows = new ArrayList<>();
        if (person == null) return rows;
        rows.add(Router.json("fieldname", "department", "fieldtext", "Department", "value", person.department));
        rows.add(Router.json("fieldname", "division", "fieldtext", "Division", "value", person.division));
        for (JsonObject field : person.profile) {
            rows.add(Router.json("fieldname", field.get("fieldname").getAsString(), "fieldtext", field.get("fieldtext").getAsString(),
                    "value", field.get("value").getAsString()));
        }
        Directory.Person manager = state.directory().find(person.manager);
        if (manager != null) {
            rows.add(Router.json("fieldname", "manager", "fieldtext", "Manager", "value", manager.account));
            rows.add(Router.json("fieldname", "manager_name", "fieldtext", "Reports to", "value", manager.displayname));
        }
        return rows;
    }

    /** Query photoname: the photo of that person, a PNG in a colour of their own. */
    private Object photo(Call call) throws IOException {
        for (Directory.Person person : state.directory().staff) {
            if (person.photo != null && person.photo.equals(call.query("photoname"))) {
                return png(96, 96, new Color(Color.HSBtoRGB((person.account.hashCode() & 0xff) / 255f, 0.5f, 0.8f)));
            }
        }
        throw new IOException("No photo " + call.query("photoname"));
    }

    /** Query module=logo, photoname: a badge (pass header) image, a wide PNG. */
    Object logo(Call call) throws IOException {
        for (Directory.Person person : state.directory().staff) {
            if ("logo".equalsIgnoreCase(call.query("module")) && person.badgefile != null && person.badgefile.equals(call.query("photoname"))) {
                return png(240, 80, new Color(Color.HSBtoRGB((person.badgefile.hashCode() & 0xff) / 255f, 0.6f, 0.6f)));
            }
        }
        throw new IOException("No logo " + call.query("photoname"));
    }

    static byte[] png(int width, int height, Color color) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}

package com.zalviria.standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One parsed call: its route (handler path + req name), query parameters and posted fields (both
 * looked up by name ignoring case), posted files and the raw body. Bodies are multipart/form-data
 * (the boundary is read from Content-Type) or application/x-www-form-urlencoded.
 */
public class Call {

    /** A posted file part. */
    public static class FilePart {
        public final String name, filename, contentType;
        public final byte[] bytes;

        FilePart(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern TYPE = Pattern.compile("^Content-Type:\\s*(.*)$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);

    public final String path;
    public final Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final Map<String, String> fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final Map<String, FilePart> files = new LinkedHashMap<>();
    public final byte[] body;
    /** The stand-in's own address as the caller reached it (http://host/im/), for links in replies. */
    public String base;

    private Call(String path, byte[] body) {
        this.path = path;
        this.body = body;
    }

    static Call parse(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        Call call = new Call(path.startsWith(Router.BASE) ? path.substring(Router.BASE.length()) : path, body);
        call.base = "http://" + exchange.getRequestHeaders().getFirst("Host") + Router.BASE;
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            // the app does not URL-encode the values: decode only what decodes, keep "+" as is
            call.putPairs(call.query, rawQuery, true);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            call.parseMultipart(type.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            call.putPairs(call.fields, new String(body, StandardCharsets.UTF_8), false);
        }
        return call;
    }

    private void putPairs(Map<String, String> into, String text, boolean lenient) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq), lenient), eq < 0 ? "" : decode(pair.substring(eq + 1), lenient));
        }
    }

    private static String decode(String text, boolean lenient) {
        try {
            return URLDecoder.decode(lenient ? text.replace("+", "%2B") : text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    private void parseMultipart(String boundary) {
        // ISO-8859-1 maps each byte to one char, so the text can be cut and turned back into bytes
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0 && !text.startsWith("--", at + delimiter.length())) {
            int start = at + delimiter.length();
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            String part = text.substring(start, next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String headers = part.substring(0, split);
                byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = NAME.matcher(headers), filename = FILENAME.matcher(headers), type = TYPE.matcher(headers);
                if (name.find()) {
                    if (filename.find()) {
                        files.put(name.group(1), new FilePart(name.group(1), filename.group(1), type.find() ? type.group(1).trim() : null, content));
                    } else {
                        fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            at = next + 2;
        }
    }

    /** The route: path below /im/, plus "?req=" and the req name when there is one. */
    public String route() {
        String req = query("req");
        return req == null ? path : path + "?req=" + req;
    }

    public String query(String name) {
        return query.get(name);
    }

    public String field(String name) {
        return fields.get(name);
    }

    /** A posted field, else the query parameter of that name. */
    public String param(String name) {
        String value = field(name);
        return value != null ? value : query(name);
    }

    /** The calling account: the Account query parameter (any case), else LoginAccount. */
    public String account() {
        String account = query("Account");
        return account != null ? account : query("LoginAccount");
    }

    /** The posted formdata (or formData) field, decoded into its Key=value pairs, in order. */
    public Map<String, String> formdata() {
        return pairs(formdataText());
    }

    /** The posted formdata (or formData) field, decoded; "" when none was posted. */
    public String formdataText() {
        String encoded = field("formdata");
        return encoded == null || encoded.isEmpty() ? "" : decodeFormdata(encoded);
    }

    /** Undoes EncryptionUtil.Encrypt: reverse, -1 at every even index, Base64-decode. */
    public static String decodeFormdata(String encoded) {
        char[] chars = new StringBuilder(encoded).reverse().toString().toCharArray();
        for (int i = 0; i < chars.length; i += 2) {
            chars[i]--;
        }
        return new String(Base64.getMimeDecoder().decode(new String(chars)), StandardCharsets.UTF_8);
    }

    /**
     * "Key=value;Key=value;" as an ordered map (the value is all after the first '='); a value's
     * ';' comes escaped as '\u2295' (NetworkUtil.strDereplace) and is turned back.
     */
    public static Map<String, String> pairs(String plaintext) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : plaintext.split(";")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            map.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1).replace('\u2295', ';'));
        }
        return map;
    }
}

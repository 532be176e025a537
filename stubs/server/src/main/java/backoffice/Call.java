// Stand-in for the app's back-office server: one request (form, multipart or JSON body) and its answer.
package backoffice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's back-office server: one request and its answer. Reads the form fields
 * (url-encoded or multipart, as Retrofit and ServiceHandler1 send them), a JSON body (the v2 REST
 * calls) and the headers the app sets (Authorization, AuthToken, App-Version-Name).
 */
final class Call {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final HttpExchange ex;
    final String method;
    final String path;
    final Map<String, String> form = new LinkedHashMap<>();
    /** The uploaded file of a multipart request (its file name and bytes), or the whole body of a file sent as it is. */
    String fileName;
    byte[] fileBytes;
    JsonObject json;

    Call(HttpExchange ex) throws IOException {
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = header("Content-Type").toLowerCase();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query);
        boolean jsonBody = new String(body, StandardCharsets.UTF_8).trim().startsWith("{");
        // ServiceHandler1 posts its form without a Content-Type.
        if (type.startsWith("application/x-www-form-urlencoded") || (type.isEmpty() && !jsonBody)) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type);
        } else if (type.startsWith("application/octet-stream")) {
            fileBytes = body;
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                json = JsonParser.parseString(text).getAsJsonObject();
                json.entrySet().forEach(e -> {
                    if (e.getValue().isJsonPrimitive()) form.put(e.getKey(), e.getValue().getAsString());
                });
            }
        }
        if (json == null) json = new JsonObject();
    }

    private void parseForm(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body on its boundary; text parts become fields, a part with a filename is the file. */
    private void parseMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file != null) {
                fileName = file;
                fileBytes = bytes;
            } else {
                form.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 2;
        return head.substring(s, head.indexOf('"', s));
    }

    String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** A form field, or "" when the request did not send it. */
    String f(String name) {
        String v = form.get(name);
        return v == null ? "" : v;
    }

    /** The bearer value of a header ("Bearer abc" gives "abc"). */
    String bearer(String headerName) {
        String v = header(headerName).trim();
        return v.regionMatches(true, 0, "Bearer ", 0, 7) ? v.substring(7).trim() : v;
    }

    /** The address the app used to reach this server, so the URLs handed out lead back here. */
    String base() {
        String host = header("Host");
        if (host.isEmpty()) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        return "http://" + host + "/";
    }

    void send(int status, JsonElement body) throws IOException {
        send(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    void send(int status, String contentType, byte[] bytes) throws IOException {
        if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
        boolean empty = bytes == null || bytes.length == 0 || status == 304;
        ex.sendResponseHeaders(status, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    /** Reads a field that holds JSON, as the app sends it: once more URL-encoded inside the form value. */
    JsonElement jsonField(String name) {
        String v = f(name).trim();
        if (v.isEmpty()) return null;
        if (v.startsWith("%")) v = URLDecoder.decode(v, StandardCharsets.UTF_8).trim();
        if (!(v.startsWith("{") || v.startsWith("["))) return null;
        try {
            return JsonParser.parseString(v);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

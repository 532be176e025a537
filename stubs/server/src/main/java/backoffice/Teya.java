// Stand-in for the card-payment cloud of the Teya gateway: its sign-in service (device flow) and
// the server that commands card terminals. Not a rebuild: it answers only what the app's SDK reads.
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import static backoffice.Main.store;
import static backoffice.Store.str;

/**
 * Stand-in for the Teya gateway's cloud (the SDK under com.belrono, pointed here by
 * -Dpos.server.url): a plain sign-in service and terminal server, not the provider's.
 * <ul>
 * <li>POST /oauth/v2/device: a device code for a client_id/client_secret pair that one of the shop's
 * TEYA rows holds in customer_payment_gateway_data.json (customer_api_settings), else 401;</li>
 * <li>GET/POST /oauth/v2/verify: the approval page the user's phone opens; the business's e-mail
 * and password approve the user code;</li>
 * <li>POST /oauth/v2/oauth-token: the device-code grant (authorization_pending until approved,
 * invalid_grant once expired or used) and the refresh grant;</li>
 * <li>/poslink/...: the business's stores (its locations), the shop's terminals
 * (shops/SHOP/teya_terminals.json: store_id, terminal_id, terminal_name, serial_number), payment
 * requests, cancelling and refunds (kept in shops/SHOP/teya_payment_requests.json, teya_refunds.json);</li>
 * <li>POST /poslink/terminal: the card terminal, played by the tester: form terminal_id (or
 * payment_request_id), result approved (last4, optional brand, gateway_payment_id), declined
 * (reason, e.g. DECLINED_ONLINE) or cancelled.</li>
 * </ul>
 */
final class Teya {
    private static final long DEVICE_SECONDS = 300, ACCESS_SECONDS = 3600, REFRESH_SECONDS = 30L * 24 * 3600;
    private static final List<String> OPEN = List.of("NEW", "IN_PROGRESS", "CANCELLING");
    private static final List<String> REASONS = List.of("CANCELLED_BY_EPOS", "CANCELLED_BY_USER", "DECLINED_ONLINE",
            "DECLINED_OFFLINE", "TIMEOUT", "CONNECTION_ERROR", "COMM_TIMEOUT", "CARD_PROCESSING_ERROR", "EXPIRED", "UNKNOWN");

    static void register() {
        Main.route("/oauth/v2/device", Teya::device);
        Main.route("/oauth/v2/verify", Teya::verify);
        Main.route("/oauth/v2/oauth-token", Teya::token);
        Main.route("/poslink/terminal", Teya::terminal);
    }

    // ---- sign-in ----

    /** The shop whose TEYA gateway row holds this client pair, or null. */
    private static String clientShop(String id, String secret) throws Exception {
        if (id.isEmpty() || !Files.isDirectory(store.root.resolve("shops"))) return null;
        try (Stream<Path> shops = Files.list(store.root.resolve("shops"))) {
            for (Path dir : shops.toList()) {
                for (JsonElement e : Main.arr(store.read(dir.resolve("customer_payment_gateway_data.json"), new JsonArray()))) {
                    JsonObject row = e.getAsJsonObject();
                    if (!str(row, "pg_code").equalsIgnoreCase("TEYA")) continue;
                    try {
                        JsonObject s = JsonParser.parseString(URLDecoder.decode(str(row, "customer_api_settings"), StandardCharsets.UTF_8)).getAsJsonObject();
                        if (str(s, "client_id").equals(id) && str(s, "client_secret").equals(secret)) return dir.getFileName().toString();
                    } catch (RuntimeException ignored) {
                        // a row whose settings are not JSON holds no client pair
                    }
                }
            }
        }
        return null;
    }

    private static void oauthError(Call c, int http, String error) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        c.send(http, o);
    }

    static void device(Call c) throws Exception {
        String shop = clientShop(c.f("client_id"), c.f("client_secret"));
        if (shop == null) {
            oauthError(c, 401, "invalid_client");
            return;
        }
        // The app shows the code with a dash in its middle; the page takes it with or without.
        String userCode = Store.token().substring(0, 8).toUpperCase();
        JsonObject d = new JsonObject();
        d.addProperty("device_code", Store.token());
        d.addProperty("user_code", userCode);
        d.addProperty("shop", shop);
        d.addProperty("client_id", c.f("client_id"));
        d.addProperty("scope", c.f("scope"));
        d.addProperty("expires_at", SignIn.now() + DEVICE_SECONDS);
        d.addProperty("approved", false);
        synchronized (Teya.class) {
            JsonArray all = store.list("teya_devices");
            all.add(d);
            store.saveList("teya_devices", all);
        }
        String uri = c.base() + "oauth/v2/verify";
        String complete = uri + "?user_code=" + URLEncoder.encode(userCode, StandardCharsets.UTF_8);
        System.out.println("teya: user code " + userCode + " for shop " + shop + ", approve at " + complete);
        JsonObject o = new JsonObject();
        o.addProperty("device_code", str(d, "device_code"));
        o.addProperty("user_code", userCode);
        o.addProperty("verification_uri", uri);
        o.addProperty("verification_uri_complete", complete);
        o.addProperty("qr_code", "data:image/png;base64," + qrPng(complete));
        o.addProperty("expires_in", DEVICE_SECONDS);
        o.addProperty("interval", 5);
        c.send(200, o);
    }

    private static String qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** The approval page: GET shows the form, POST (user_code, email, password) approves the code. */
    static void verify(Call c) throws Exception {
        String userCode = c.f("user_code").replace("-", "").trim().toUpperCase();
        String message;
        int http = 200;
        if (c.method.equals("POST")) {
            synchronized (Teya.class) {
                JsonArray all = store.list("teya_devices");
                JsonObject d = find(all, "user_code", userCode);
                JsonObject b = SignIn.business(c.f("email"));
                if (d == null || Store.num(d, "expires_at") < SignIn.now()) {
                    http = 404;
                    message = "Unknown or expired code.";
                } else if (b == null || !Store.hash(str(b, "salt"), c.f("password")).equals(str(b, "password_hash"))
                        || !str(b, "shop_id").equals(str(d, "shop"))) {
                    http = 401;
                    message = "Wrong e-mail or password.";
                } else {
                    d.addProperty("approved", true);
                    store.saveList("teya_devices", all);
                    message = "Device approved. You can return to your point of sale.";
                }
            }
        } else {
            message = "Sign in to approve the device.";
        }
        String page = "<!doctype html><html><body><h1>Teya</h1><p>" + message + "</p>"
                + "<form method=\"post\"><input name=\"user_code\" value=\"" + userCode.replaceAll("[^A-Z0-9]", "") + "\">"
                + "<input name=\"email\" type=\"email\" placeholder=\"E-mail\"><input name=\"password\" type=\"password\" placeholder=\"Password\">"
                + "<button>Approve</button></form></body></html>";
        c.send(http, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static void token(Call c) throws Exception {
        synchronized (Teya.class) {
            if (c.f("grant_type").equals("refresh_token")) {
                String[] client = new String(Base64.getDecoder().decode(c.bearer("Authorization").replaceFirst("(?i)^Basic ", "")),
                        StandardCharsets.UTF_8).split(":", 2);
                JsonArray all = store.list("teya_tokens");
                JsonObject t = find(all, "refresh_token", c.f("refresh_token"));
                if (t == null || client.length < 2 || !str(t, "client_id").equals(client[0])
                        || clientShop(client[0], client[1]) == null || Store.num(t, "refresh_expires_at") < SignIn.now()) {
                    oauthError(c, 401, "invalid_grant");
                    return;
                }
                all.remove(t);
                c.send(200, tokens(all, str(t, "shop"), str(t, "client_id"), str(t, "scope")));
                return;
            }
            if (clientShop(c.f("client_id"), c.f("client_secret")) == null) {
                oauthError(c, 401, "invalid_client");
                return;
            }
            JsonArray devices = store.list("teya_devices");
            JsonObject d = find(devices, "device_code", c.f("device_code"));
            if (d == null || !str(d, "client_id").equals(c.f("client_id")) || Store.num(d, "expires_at") < SignIn.now()) {
                oauthError(c, 400, "invalid_grant");
            } else if (!d.get("approved").getAsBoolean()) {
                oauthError(c, 400, "authorization_pending");
            } else {
                devices.remove(d);
                store.saveList("teya_devices", devices);
                c.send(200, tokens(store.list("teya_tokens"), str(d, "shop"), str(d, "client_id"), str(d, "scope")));
            }
        }
    }

    /** New access and refresh tokens, kept with the shop they open. */
    private static JsonObject tokens(JsonArray all, String shop, String clientId, String scope) {
        JsonObject t = new JsonObject();
        t.addProperty("access_token", Store.token());
        t.addProperty("refresh_token", Store.token());
        t.addProperty("shop", shop);
        t.addProperty("client_id", clientId);
        t.addProperty("scope", scope);
        t.addProperty("expires_at", SignIn.now() + ACCESS_SECONDS);
        t.addProperty("refresh_expires_at", SignIn.now() + REFRESH_SECONDS);
        all.add(t);
        store.saveList("teya_tokens", all);
        JsonObject o = new JsonObject();
        o.addProperty("token_type", "Bearer");
        o.addProperty("access_token", str(t, "access_token"));
        o.addProperty("refresh_token", str(t, "refresh_token"));
        o.addProperty("scope", scope);
        o.addProperty("expires_in", ACCESS_SECONDS);
        return o;
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            if (!value.isEmpty() && str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- terminals and payments ----

    /** /poslink/v1/stores[/ID/terminals], /poslink/v2/payment-requests[/ID], /poslink/v1/payment-requests/ID, /poslink/v1/refunds. */
    static void poslink(Call c, String p) throws Exception {
        String shop = accessShop(c);
        if (shop == null) return;
        String[] s = p.substring(1).split("/");
        synchronized (Teya.class) {
            if (p.equals("/poslink/v1/stores") && c.method.equals("GET")) {
                stores(c, shop);
            } else if (s.length == 5 && s[2].equals("stores") && s[4].equals("terminals") && c.method.equals("GET")) {
                JsonArray terminals = new JsonArray();
                for (JsonElement e : store.read(file(shop, "teya_terminals"), new JsonArray()).getAsJsonArray()) {
                    JsonObject t = e.getAsJsonObject();
                    if (!str(t, "store_id").equals(s[3])) continue;
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"terminal_id", "terminal_name", "serial_number"}) o.addProperty(k, str(t, k));
                    terminals.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("terminals", terminals);
                c.send(200, o);
            } else if (p.equals("/poslink/v2/payment-requests") && c.method.equals("POST")) {
                createPayment(c, shop);
            } else if (s.length == 4 && s[2].equals("payment-requests") && (c.method.equals("GET") || c.method.equals("PATCH"))) {
                JsonArray all = store.read(file(shop, "teya_payment_requests"), new JsonArray()).getAsJsonArray();
                JsonObject r = find(all, "payment_request_id", s[3]);
                if (r == null) {
                    oauthError(c, 404, "not_found");
                    return;
                }
                if (c.method.equals("PATCH") && str(c.json, "status").equals("CANCELLING") && OPEN.contains(str(r, "status"))) {
                    set(r, "CANCELLING", null);
                    store.write(file(shop, "teya_payment_requests"), all);
                }
                c.send(200, shown(r));
            } else if (p.equals("/poslink/v1/refunds") && c.method.equals("POST")) {
                refund(c, shop);
            } else {
                oauthError(c, 404, "not_found");
            }
        }
    }

    private static Path file(String shop, String name) {
        return store.shopDir(shop).resolve(name + ".json");
    }

    private static String accessShop(Call c) throws Exception {
        JsonObject t = find(store.list("teya_tokens"), "access_token", c.bearer("Authorization"));
        if (t == null || Store.num(t, "expires_at") < SignIn.now()) {
            oauthError(c, 401, "invalid_token");
            return null;
        }
        return str(t, "shop");
    }

    /** The business's locations: its shop and those of locations.json. */
    private static JsonArray storeList(String shop) {
        JsonObject b = SignIn.businessOfShop(shop);
        JsonArray locations = new JsonArray();
        JsonObject own = new JsonObject();
        own.addProperty("location_id", shop);
        own.addProperty("location_name", str(b, "business_name"));
        locations.add(own);
        locations.addAll(store.read(file(shop, "locations"), new JsonArray()).getAsJsonArray());
        JsonArray stores = new JsonArray();
        for (JsonElement e : locations) {
            JsonObject l = e.getAsJsonObject();
            JsonObject a = new JsonObject();
            a.addProperty("city", str(l, "city"));
            a.addProperty("country", str(b, "country_code"));
            a.addProperty("street_address_line_1", str(l, "address"));
            a.add("street_address_line_2", null);
            a.addProperty("zipcode", str(l, "zipcode"));
            JsonObject st = new JsonObject();
            st.addProperty("id", str(l, "location_id"));
            st.addProperty("name", str(l, "location_name"));
            st.add("address", a);
            stores.add(st);
        }
        return stores;
    }

    private static void stores(Call c, String shop) throws Exception {
        JsonObject o = new JsonObject();
        o.add("stores", storeList(shop));
        c.send(200, o);
    }

    private static void createPayment(Call c, String shop) throws Exception {
        Path f = file(shop, "teya_payment_requests");
        JsonArray all = store.read(f, new JsonArray()).getAsJsonArray();
        String key = c.header("Idempotency-Key");
        JsonObject r = find(all, "_idempotency_key", key);
        if (r == null) {
            String storeId = str(c.json, "store_id"), terminal = str(c.json, "terminal_id");
            boolean known = find(storeList(shop), "id", storeId) != null;
            JsonObject t = find(store.read(file(shop, "teya_terminals"), new JsonArray()).getAsJsonArray(), "terminal_id", terminal);
            if (!known || t == null || !str(t, "store_id").equals(storeId) || !c.json.has("requested_amount")) {
                oauthError(c, 400, "invalid_request");
                return;
            }
            r = new JsonObject();
            r.addProperty("_idempotency_key", key);
            r.addProperty("payment_request_id", UUID.randomUUID().toString());
            r.addProperty("created_at", Instant.now().toString());
            r.add("epos_instance_id", c.json.get("epos_instance_id"));
            r.add("requested_amount", c.json.get("requested_amount"));
            r.addProperty("merchant_reference", str(c.json, "merchant_reference"));
            r.addProperty("store_id", storeId);
            r.addProperty("terminal_id", terminal);
            r.addProperty("transaction_type", str(c.json, "transaction_type"));
            set(r, "IN_PROGRESS", null);
            all.add(r);
            store.write(f, all);
            System.out.println("teya: payment request " + str(r, "payment_request_id") + " waits at terminal " + terminal);
        }
        JsonObject o = new JsonObject();
        o.addProperty("payment_request_id", str(r, "payment_request_id"));
        c.send(201, o);
    }

    private static void set(JsonObject r, String status, String reason) {
        r.addProperty("status", status);
        r.addProperty("status_reason", reason);
        r.addProperty("updated_at", Instant.now().toString());
    }

    /** The request as the SDK reads it: without the server's own fields. */
    private static JsonObject shown(JsonObject r) {
        JsonObject o = r.deepCopy();
        o.remove("_idempotency_key");
        return o;
    }

    private static void refund(Call c, String shop) throws Exception {
        String paymentId = str(c.json, "gateway_payment_id");
        long amount = Store.num(c.json, "amount");
        JsonObject paid = null;
        for (JsonElement e : store.read(file(shop, "teya_payment_requests"), new JsonArray()).getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "status").equals("SUCCESSFUL") && str(r, "gateway_payment_id").equals(paymentId)) paid = r;
        }
        if (paid == null) {
            oauthError(c, 404, "payment_not_found");
            return;
        }
        Path f = file(shop, "teya_refunds");
        JsonArray refunds = store.read(f, new JsonArray()).getAsJsonArray();
        long left = Store.num(paid.getAsJsonObject("requested_amount"), "amount");
        for (JsonElement e : refunds) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, "gateway_payment_id").equals(paymentId) && str(x, "status").equals("SUCCESSFUL")) left -= Store.num(x, "amount");
        }
        JsonObject x = new JsonObject();
        x.addProperty("id", UUID.randomUUID().toString());
        x.addProperty("status", amount > 0 && amount <= left ? "SUCCESSFUL" : "FAILURE");
        x.addProperty("status_reason", amount > 0 && amount <= left ? null : "AMOUNT_INVALID");
        x.addProperty("created_at", Instant.now().toString());
        x.addProperty("gateway_payment_id", paymentId);
        x.addProperty("amount", amount);
        refunds.add(x);
        store.write(f, refunds);
        System.out.println("teya: refund of " + amount + " on " + paymentId + ": " + str(x, "status"));
        c.send(200, x);
    }

    /** The card terminal's answer, made by the tester: the open request at terminal_id (or payment_request_id). */
    static void terminal(Call c) throws Exception {
        String result = c.f("result");
        if (!c.method.equals("POST") || !List.of("approved", "declined", "cancelled").contains(result)
                || (result.equals("approved") && !c.f("last4").matches("\\d{4}"))
                || (result.equals("declined") && !REASONS.contains(c.f("reason")))) {
            oauthError(c, 400, "POST result=approved&last4=NNNN | result=declined&reason=DECLINED_ONLINE|... | result=cancelled, with terminal_id or payment_request_id");
            return;
        }
        synchronized (Teya.class) {
            try (Stream<Path> shops = Files.isDirectory(store.root.resolve("shops")) ? Files.list(store.root.resolve("shops")) : Stream.empty()) {
                for (Path dir : shops.toList()) {
                    Path f = dir.resolve("teya_payment_requests.json");
                    JsonArray all = store.read(f, new JsonArray()).getAsJsonArray();
                    JsonObject r = null;
                    for (JsonElement e : all) {
                        JsonObject x = e.getAsJsonObject();
                        if (OPEN.contains(str(x, "status")) && (str(x, "payment_request_id").equals(c.f("payment_request_id"))
                                || (!c.f("terminal_id").isEmpty() && str(x, "terminal_id").equals(c.f("terminal_id"))))) r = x;
                    }
                    if (r == null) continue;
                    if (result.equals("approved")) {
                        set(r, "SUCCESSFUL", null);
                        String gatewayId = c.f("gateway_payment_id");
                        r.addProperty("gateway_payment_id", gatewayId.isEmpty() ? UUID.randomUUID().toString() : gatewayId);
                        JsonObject card = new JsonObject();
                        card.addProperty("last4", c.f("last4"));
                        card.addProperty("brand", c.f("brand").isEmpty() ? "VISA" : c.f("brand").toUpperCase());
                        JsonObject details = new JsonObject();
                        details.add("card", card);
                        details.addProperty("entry_mode", "EMV_CONTACTLESS");
                        JsonObject metadata = new JsonObject();
                        metadata.add("payment_method_details", details);
                        r.add("metadata", metadata);
                    } else if (result.equals("declined")) {
                        set(r, "FAILED", c.f("reason"));
                    } else {
                        set(r, "CANCELLED", str(r, "status").equals("CANCELLING") ? "CANCELLED_BY_EPOS" : "CANCELLED_BY_USER");
                    }
                    store.write(f, all);
                    System.out.println("teya: terminal " + str(r, "terminal_id") + " " + result + " " + str(r, "payment_request_id"));
                    c.send(200, shown(r));
                    return;
                }
            }
        }
        oauthError(c, 404, "no open payment request at that terminal");
    }
}

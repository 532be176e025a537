// Stand-in for the app's back-office server: the sign-in service of the v2 API (accounts, tokens, POS).
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Currency;
import java.util.HexFormat;
import java.util.Locale;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import static backoffice.Main.V2;
import static backoffice.Main.store;
import static backoffice.Main.v2;
import static backoffice.Main.v2Error;
import static backoffice.Store.str;

/**
 * Stand-in for the app's back-office server: the sign-in service of the v2 REST API (pre_sign,
 * version_validate, app_install, registration, signin, forgot_password, get_token, refresh_token,
 * add_pos, replace_pos, signout, device_status, queue/status). It is not the real service: it
 * accepts a business registered with it and the password it was given, hands out random tokens
 * that it remembers, and refuses a wrong password, an unknown account or an unknown token with the
 * HTTP status and {"error":{"code","message"}} body that the app's APIRequestManager and
 * ApiErrorHandler read (401, 404, 409, 422).
 */
final class SignIn {
    private static final long HOUR = 3600, MONTH = 30L * 24 * 3600;

    static void register() {
        Main.route(V2 + "pre_sign", SignIn::preSign);
        Main.route(V2 + "version_validate", SignIn::versionValidate);
        Main.route(V2 + "app_install", SignIn::appInstall);
        Main.route(V2 + "registration", SignIn::registration);
        Main.route(V2 + "signin", SignIn::signIn);
        Main.route(V2 + "forgot_password", SignIn::forgotPassword);
        Main.route(V2 + "get_token", SignIn::getToken);
        Main.route(V2 + "refresh_token", SignIn::refreshToken);
        Main.route(V2 + "add_pos", SignIn::addPos);
        Main.route(V2 + "replace_pos", SignIn::replacePos);
        Main.route(V2 + "signout", SignIn::signOut);
        Main.route(V2 + "device_status", SignIn::deviceStatus);
    }

    // ---- tokens ----

    static synchronized String issue(String kind, String posKey, String email, long seconds) {
        JsonArray tokens = store.list("tokens");
        long now = now();
        JsonArray kept = new JsonArray();
        for (JsonElement e : tokens) {
            JsonObject t = e.getAsJsonObject();
            boolean expired = Store.num(t, "expires") > 0 && Store.num(t, "expires") < now - HOUR;
            boolean replaced = kind.equals("legacy") && str(t, "kind").equals("legacy") && str(t, "pos_key").equals(posKey);
            if (!expired && !replaced) kept.add(t);
        }
        JsonObject t = new JsonObject();
        String value = Store.token();
        t.addProperty("token", value);
        t.addProperty("kind", kind);
        t.addProperty("pos_key", posKey);
        t.addProperty("email", email);
        t.addProperty("expires", seconds > 0 ? now + seconds : 0);
        kept.add(t);
        store.saveList("tokens", kept);
        return value;
    }

    /** The stored token of that kind, or null; an expired one counts as unknown here. */
    static synchronized JsonObject token(String value, String kind) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : store.list("tokens")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "token").equals(value) && str(t, "kind").equals(kind)) {
                long exp = Store.num(t, "expires");
                return exp == 0 || exp > now() ? t : null;
            }
        }
        return null;
    }

    private static synchronized boolean expired(String value) {
        for (JsonElement e : store.list("tokens")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "token").equals(value)) return Store.num(t, "expires") > 0 && Store.num(t, "expires") <= now();
        }
        return false;
    }

    private static synchronized void revoke(String posKey, String... kinds) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : store.list("tokens")) {
            JsonObject t = e.getAsJsonObject();
            boolean drop = str(t, "pos_key").equals(posKey) && java.util.Arrays.asList(kinds).contains(str(t, "kind"));
            if (!drop) kept.add(t);
        }
        store.saveList("tokens", kept);
    }

    /**
     * Checks the bearer token of a v2 call. A missing or unknown token is TOKEN_RE_GENERATE and an
     * expired access token AUTH_TOKEN_EXPIRED, both 401: the codes on which the app renews its
     * tokens and tries again.
     */
    static JsonObject require(Call c, String kind) throws Exception {
        String value = c.bearer("Authorization");
        JsonObject t = token(value, kind);
        if (t != null) return t;
        if (!value.isEmpty() && kind.equals("access") && expired(value)) {
            v2Error(c, 401, "AUTH_TOKEN_EXPIRED", "access token expired");
        } else {
            v2Error(c, 401, "TOKEN_RE_GENERATE", "missing or unknown " + kind + " token");
        }
        return null;
    }

    /** The POS behind a v2 call made with an access token, or null after a 401. */
    static JsonObject accessPos(Call c) throws Exception {
        JsonObject t = require(c, "access");
        if (t == null) return null;
        JsonObject p = posByKey(str(t, "pos_key"));
        if (p == null) v2Error(c, 401, "TOKEN_RE_GENERATE", "the POS of this token is gone");
        return p;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- accounts ----

    static JsonObject business(String email) {
        for (JsonElement e : store.list("businesses")) {
            if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(email.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject businessOfShop(String shopId) {
        for (JsonElement e : store.list("businesses")) {
            if (str(e.getAsJsonObject(), "shop_id").equals(shopId)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject posByKey(String key) {
        for (JsonElement e : store.list("pos")) {
            if (str(e.getAsJsonObject(), "pos_key").equals(key)) return e.getAsJsonObject();
        }
        return null;
    }

    private static synchronized JsonObject newPos(String shopId, String name, Call c) {
        JsonArray all = store.list("pos");
        long device = 0, terminal = 0;
        for (JsonElement e : all) {
            device = Math.max(device, Store.num(e.getAsJsonObject(), "device_id"));
            if (str(e.getAsJsonObject(), "shop_id").equals(shopId)) terminal++;
        }
        JsonObject p = new JsonObject();
        p.addProperty("pos_key", Store.token().substring(0, 12).toUpperCase(Locale.ROOT));
        p.addProperty("pos_name", name.isBlank() ? "POS " + (terminal + 1) : name);
        p.addProperty("shop_id", shopId);
        p.addProperty("location_id", shopId);
        p.addProperty("device_id", device + 1);
        p.addProperty("terminal_number", String.valueOf(terminal + 1));
        fillDevice(p, c);
        all.add(p);
        store.saveList("pos", all);
        return p;
    }

    private static void fillDevice(JsonObject p, Call c) {
        p.addProperty("android_id", c.f("android_id"));
        p.addProperty("fcm_token", c.f("fcm_token"));
        p.addProperty("device_name", c.f("device_name"));
        p.addProperty("current_app_version", c.header("App-Version"));
        p.addProperty("app_registered", 1);
    }

    private static synchronized void savePos(JsonObject pos) {
        JsonArray all = store.list("pos");
        for (int i = 0; i < all.size(); i++) {
            if (str(all.get(i).getAsJsonObject(), "pos_key").equals(str(pos, "pos_key"))) all.set(i, pos);
        }
        store.saveList("pos", all);
    }

    private static JsonObject tokenPair(String posKey, String email, boolean expiresAsString) {
        JsonObject t = new JsonObject();
        t.addProperty("access_token", issue("access", posKey, email, HOUR));
        t.addProperty("refresh_token", issue("refresh", posKey, email, MONTH));
        if (expiresAsString) t.addProperty("expires_in", String.valueOf(HOUR));
        else t.addProperty("expires_in", HOUR);
        t.addProperty("token_type", "Bearer");
        return t;
    }

    // ---- endpoints ----

    /**
     * GET pre_sign: a pre-signing token for the calls made before a POS is chosen. The app keeps it
     * and sends it with every token refresh, never asking for another, so it stays accepted.
     */
    static void preSign(Call c) throws Exception {
        JsonObject d = new JsonObject();
        d.addProperty("access_token", issue("presign", "", "", 0));
        d.addProperty("expires_in", (int) HOUR);
        v2(c, d, "pre-signing token issued");
    }

    /** GET version_validate: compares the caller's App-Version-Name with DATA/release.json. */
    static void versionValidate(Call c) throws Exception {
        if (require(c, "presign") == null) return;
        v2(c, versionInfo(c), "version checked");
    }

    static JsonObject versionInfo(Call c) {
        JsonObject rel = store.read(store.root.resolve("release.json"), new JsonObject()).getAsJsonObject();
        String mine = c.header("App-Version-Name").isEmpty() ? c.header("App-Version") : c.header("App-Version-Name");
        String latest = str(rel, "latest_version").isEmpty() ? mine : str(rel, "latest_version");
        boolean newer = compare(latest, mine) > 0;
        JsonObject d = new JsonObject();
        d.addProperty("version_available", newer);
        d.addProperty("force_update", newer && rel.has("force_update") && rel.get("force_update").getAsBoolean());
        d.addProperty("latest_version", latest);
        d.add("version_note", rel.has("version_note") ? rel.get("version_note") : new JsonArray());
        d.add("store_url", rel.has("store_url") ? rel.get("store_url") : new JsonObject());
        return d;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? (long) Store.dbl(x[i]) : 0, q = i < y.length ? (long) Store.dbl(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    /**
     * POST app_install: records the device and answers the install data: a transaction id, this
     * machine's country, currency and time zone, the legal pages and the onboarding images found
     * under DATA/onboarding/LANDSCAPE and PORTRAIT (served from /files/onboarding/...); a side with
     * none gets three plain slides of the stand-in's own. The app takes its slides from a side's
     * first three pictures and the layout picker's from the next six (an empty one shows its own).
     */
    static void appInstall(Call c) throws Exception {
        if (require(c, "presign") == null) return;
        JsonArray installs = store.list("installs");
        JsonObject rec = new JsonObject();
        rec.addProperty("transaction_id", installs.size() + 1);
        for (String k : new String[]{"android_id", "os_version", "device_model", "device_brand", "device_name", "screen_size"}) {
            rec.addProperty(k, c.f(k));
        }
        installs.add(rec);
        store.saveList("installs", installs);
        Locale loc = Locale.getDefault();
        JsonObject d = new JsonObject();
        d.addProperty("transaction_id", installs.size());
        d.addProperty("country_name", loc.getDisplayCountry(Locale.ENGLISH));
        String currency = "";
        try {
            currency = Currency.getInstance(loc).getCurrencyCode();
        } catch (RuntimeException ignored) {
            // no country in the default locale
        }
        d.addProperty("currency", currency);
        d.addProperty("country_code", loc.getCountry());
        d.addProperty("time_zone", TimeZone.getDefault().getID());
        d.addProperty("privacy_policy_url", c.base() + "files/docs/privacy_policy.html");
        d.addProperty("terms_condition_url", c.base() + "files/docs/terms_conditions.html");
        JsonObject img = new JsonObject();
        for (String side : new String[]{"LANDSCAPE", "PORTRAIT"}) {
            JsonArray urls = new JsonArray();
            Path dir = Files.createDirectories(store.root.resolve("onboarding").resolve(side));
            try (var files = Files.list(dir)) {
                if (files.findAny().isEmpty()) slides(dir, side.equals("LANDSCAPE"));
            }
            try (var files = Files.list(dir)) {
                files.map(f -> f.getFileName().toString()).sorted()
                        .forEach(n -> urls.add(c.base() + "files/onboarding/" + side + "/" + n));
            }
            while (urls.size() < 9) urls.add("");
            img.add(side, urls);
        }
        d.add("onboaring_img", img);
        v2(c, d, "device recorded");
    }

    /** Writes three plain slide pictures, a colour and a word each, into an empty onboarding folder. */
    private static void slides(Path dir, boolean landscape) throws Exception {
        String[] words = {"Sales", "Inventory", "Reports"};
        int[] colours = {0x1565C0, 0x2E7D32, 0x6A1B9A};
        for (int i = 0; i < words.length; i++) {
            BufferedImage b = new BufferedImage(landscape ? 960 : 540, landscape ? 540 : 960, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = b.createGraphics();
            g.setColor(new Color(colours[i]));
            g.fillRect(0, 0, b.getWidth(), b.getHeight());
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 72));
            g.drawString(words[i], (b.getWidth() - g.getFontMetrics().stringWidth(words[i])) / 2, b.getHeight() / 2);
            g.dispose();
            ImageIO.write(b, "png", dir.resolve("slide" + (i + 1) + ".png").toFile());
        }
    }

    /** POST registration: a new business with its first POS; 409 when the e-mail is taken. */
    static void registration(Call c) throws Exception {
        if (require(c, "presign") == null) return;
        String email = c.f("email").trim(), password = c.f("login_password"), name = c.f("business_name").trim();
        if (email.isEmpty() || !email.contains("@") || password.length() < 8 || name.isEmpty()) {
            v2Error(c, 422, "VALIDATION_FAILED", "business_name, email and a password of 8 or more characters are required");
            return;
        }
        JsonObject pos;
        synchronized (SignIn.class) {
            if (business(email) != null) {
                v2Error(c, 409, "ACCOUNT_ALREADY_EXISTS", "an account with this e-mail exists");
                return;
            }
            JsonArray all = store.list("businesses");
            long shop = 1000;
            for (JsonElement e : all) shop = Math.max(shop, Store.num(e.getAsJsonObject(), "shop_id"));
            JsonObject b = new JsonObject();
            b.addProperty("shop_id", String.valueOf(shop + 1));
            b.addProperty("business_name", name);
            b.addProperty("email", email);
            String salt = Store.token().substring(0, 16);
            b.addProperty("salt", salt);
            b.addProperty("password_hash", Store.hash(salt, password));
            for (String k : new String[]{"country_code", "business_type", "time_zone", "customer_language", "customer_phone_number"}) {
                b.addProperty(k, c.f(k));
            }
            all.add(b);
            store.saveList("businesses", all);
            Sync.newProfile(b);
            Sync.newCurrency(b);
            newOwner(b);
            pos = newPos(str(b, "shop_id"), "", c);
        }
        JsonObject d = new JsonObject();
        d.addProperty("device_id", Store.num(pos, "device_id"));
        d.addProperty("app_key", str(pos, "pos_key"));
        d.addProperty("shop_id", str(pos, "shop_id"));
        d.add("token", tokenPair(str(pos, "pos_key"), email, true));
        d.addProperty("legacy_token", issue("legacy", str(pos, "pos_key"), email, 0));
        v2(c, d, "business registered");
    }

    /** The owner in the business's user list (device_user_list_download): the app's admin user, with an owner's discount rights (no cap). */
    static void newOwner(JsonObject b) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", "1");
        u.addProperty("login_username", "admin");
        u.addProperty("login_password", "");
        u.addProperty("user_full_name", "admin");
        u.addProperty("account_status", 1);
        u.addProperty("user_role", "admin");
        u.addProperty("user_email", str(b, "email"));
        u.addProperty("discount_enable", 1);
        u.addProperty("max_value", "");
        u.addProperty("max_percentage", "");
        u.addProperty("pin_number", "");
        store.insert(str(b, "shop_id"), "user_list", u);
    }

    private static JsonObject checkPassword(Call c) throws Exception {
        JsonObject b = business(c.f("login_email"));
        if (b == null || !Store.hash(str(b, "salt"), c.f("login_password")).equals(str(b, "password_hash"))) {
            v2Error(c, 401, "INVALID_CREDENTIALS", "wrong e-mail or password");
            return null;
        }
        return b;
    }

    /** POST signin: the business's shop with its POS list and a user token for add/replace POS. */
    static void signIn(Call c) throws Exception {
        if (require(c, "presign") == null) return;
        JsonObject b = checkPassword(c);
        if (b == null) return;
        JsonObject shop = new JsonObject();
        shop.addProperty("shop_id", Store.num(b, "shop_id"));
        shop.addProperty("shop_name", str(b, "business_name"));
        shop.addProperty("shop_status", 1);
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("pos")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "shop_id").equals(str(b, "shop_id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("pos_key", str(p, "pos_key"));
            o.addProperty("pos_name", str(p, "pos_name"));
            o.addProperty("current_app_version", str(p, "current_app_version"));
            o.addProperty("app_registered", (int) Store.num(p, "app_registered"));
            list.add(o);
        }
        shop.add("pos_list", list);
        JsonArray shops = new JsonArray();
        shops.add(shop);
        JsonObject user = new JsonObject();
        user.addProperty("token", issue("user", "", str(b, "email"), HOUR));
        user.addProperty("expires_in", (int) HOUR);
        user.addProperty("token_type", "Bearer");
        JsonObject d = new JsonObject();
        d.add("shop_list", shops);
        d.add("user_token", user);
        v2(c, d, "signed in");
    }

    /** POST forgot_password: 404 for an unknown e-mail, otherwise a reset mail in the outbox. */
    static void forgotPassword(Call c) throws Exception {
        if (require(c, "presign") == null) return;
        JsonObject b = business(c.f("login_email"));
        if (b == null) {
            v2Error(c, 404, "USER_NOT_FOUND", "no account with this e-mail");
            return;
        }
        String code = issue("reset", "", str(b, "email"), HOUR);
        store.mail(str(b, "shop_id"), str(b, "email"), "Password reset", "Reset code: " + code);
        v2(c, new JsonObject(), "a reset e-mail was sent");
    }

    /** POST get_token: fresh access and refresh tokens for a known POS key. */
    static void getToken(Call c) throws Exception {
        if (require(c, "presign") == null) return;
        JsonObject p = posByKey(c.f("key_id"));
        if (p == null) {
            v2Error(c, 404, "POS_NOT_FOUND", "unknown key_id");
            return;
        }
        revoke(str(p, "pos_key"), "access", "refresh");
        v2(c, tokenPair(str(p, "pos_key"), "", false), "tokens issued");
    }

    /** POST refresh_token: swaps a known refresh token for a new pair. */
    static void refreshToken(Call c) throws Exception {
        if (require(c, "presign") == null) return;
        JsonObject t = token(c.f("refresh_token"), "refresh");
        if (t == null) {
            v2Error(c, 401, "TOKEN_RE_GENERATE", "unknown or expired refresh token");
            return;
        }
        revoke(str(t, "pos_key"), "access", "refresh");
        v2(c, tokenPair(str(t, "pos_key"), str(t, "email"), false), "tokens refreshed");
    }

    private static JsonObject userBusiness(Call c) throws Exception {
        JsonObject t = require(c, "user");
        if (t == null) return null;
        JsonObject b = business(str(t, "email"));
        if (b == null) v2Error(c, 401, "TOKEN_RE_GENERATE", "the account of this token is gone");
        return b;
    }

    /** POST add_pos: a new terminal in the signed-in business's shop. */
    static void addPos(Call c) throws Exception {
        JsonObject b = userBusiness(c);
        if (b == null) return;
        if (!c.f("shop_id").isEmpty() && !c.f("shop_id").equals(str(b, "shop_id"))) {
            v2Error(c, 403, "SHOP_NOT_OWNED", "this shop belongs to another account");
            return;
        }
        JsonObject p = newPos(str(b, "shop_id"), c.f("pos_name"), c);
        JsonObject d = new JsonObject();
        d.addProperty("Status", "1");
        d.addProperty("device_id", Store.num(p, "device_id"));
        d.addProperty("app_key", str(p, "pos_key"));
        d.addProperty("location_id", str(p, "location_id"));
        d.add("max_ids", Sync.maxIds(p, false));
        d.add("token", tokenPair(str(p, "pos_key"), str(b, "email"), false));
        d.addProperty("legacy_token", issue("legacy", str(p, "pos_key"), str(b, "email"), 0));
        v2(c, d, "POS added");
    }

    /**
     * POST replace_pos: this device takes over an existing terminal of the business. The terminal
     * keeps its key; the ids it last used come from what it uploaded, and it starts its downloads
     * from scratch.
     */
    static void replacePos(Call c) throws Exception {
        JsonObject b = userBusiness(c);
        if (b == null) return;
        JsonObject p = posByKey(c.f("select_replace_app_key"));
        if (p == null || !str(p, "shop_id").equals(str(b, "shop_id"))) {
            v2Error(c, 404, "POS_NOT_FOUND", "no such POS in this business");
            return;
        }
        long device = 0;
        for (JsonElement e : store.list("pos")) device = Math.max(device, Store.num(e.getAsJsonObject(), "device_id"));
        p.addProperty("device_id", device + 1);
        fillDevice(p, c);
        savePos(p);
        store.forgetConfirmed(str(p, "shop_id"), str(p, "pos_key"));
        revoke(str(p, "pos_key"), "access", "refresh");
        JsonObject d = new JsonObject();
        d.addProperty("Status", "1");
        d.addProperty("device_id", Store.num(p, "device_id"));
        d.addProperty("license", "");
        d.addProperty("web_registration", 0);
        d.add("invoice_id", Sync.lastOpenBill(p));
        d.addProperty("app_key", str(p, "pos_key"));
        d.addProperty("location_id", str(p, "location_id"));
        d.add("max_ids", Sync.maxIds(p, true));
        d.add("token", tokenPair(str(p, "pos_key"), str(b, "email"), false));
        d.addProperty("legacy_token", issue("legacy", str(p, "pos_key"), str(b, "email"), 0));
        d.addProperty("admin_password", "");
        v2(c, d, "POS replaced");
    }

    /** POST signout: ends the POS's session; its tokens stop working. */
    static void signOut(Call c) throws Exception {
        JsonObject p = accessPos(c);
        if (p == null) return;
        revoke(str(p, "pos_key"), "access", "refresh", "legacy");
        JsonObject d = new JsonObject();
        d.addProperty("status", "success");
        d.addProperty("message", "signed out " + c.f("created_by"));
        d.add("data", new JsonObject());
        d.add("userToken", new JsonObject());
        v2(c, d, "signed out");
    }

    /**
     * POST device_status: stores the device's FCM token and answers whether it must resend it,
     * its current legacy token, the version check and the server's time (validation_date, in epoch
     * milliseconds, as the app's back-date guard keeps it).
     */
    static void deviceStatus(Call c) throws Exception {
        JsonObject p = accessPos(c);
        if (p == null) return;
        boolean resend = c.f("fcm_token").isEmpty();
        if (!resend) {
            p.addProperty("fcm_token", c.f("fcm_token"));
            p.addProperty("local_ip_address", c.f("local_ip_address"));
            savePos(p);
        }
        String legacy = null;
        for (JsonElement e : store.list("tokens")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "kind").equals("legacy") && str(t, "pos_key").equals(str(p, "pos_key"))) legacy = str(t, "token");
        }
        if (legacy == null) legacy = issue("legacy", str(p, "pos_key"), "", 0);
        JsonObject v = versionInfo(c);
        JsonObject d = new JsonObject();
        d.addProperty("Status", "1");
        d.addProperty("resend_firebase_token", resend ? 1 : 0);
        d.addProperty("legacy_token", legacy);
        d.add("version_available", v.get("version_available"));
        d.add("force_update", v.get("force_update"));
        d.add("latest_version", v.get("latest_version"));
        d.addProperty("validation_date", System.currentTimeMillis());
        v2(c, d, "device status stored");
    }

    /**
     * GET queue/status/{hash}: the API feature switches of the shop (table api_features, rows
     * {code, value}) with their hash; 304 when the caller already has that hash.
     */
    static void apiFeatures(Call c, String hash) throws Exception {
        JsonObject p = accessPos(c);
        if (p == null) return;
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table(Main.shop(p), "api_features")) {
            JsonObject r = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("code", str(r, "code"));
            o.addProperty("value", (int) Store.num(r, "value"));
            list.add(o);
        }
        String current = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                .digest(list.toString().getBytes(StandardCharsets.UTF_8))).substring(0, 32);
        if (current.equals(java.net.URLDecoder.decode(hash, StandardCharsets.UTF_8))) {
            c.send(304, null, null);
            return;
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("hash", current);
        v2(c, d, "features");
    }
}

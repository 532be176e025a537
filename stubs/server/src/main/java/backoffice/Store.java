// Stand-in for the app's back-office server: JSON store over the data folder.
package backoffice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.Set;

/**
 * Stand-in for the app's back-office server: the JSON store over the data folder.
 *
 * <pre>
 * DATA/businesses.json         registered businesses (email, salted password hash, shop id, ...)
 * DATA/pos.json                POS terminals (pos_key = the app key, shop_id, device_id, name)
 * DATA/tokens.json             tokens handed out (kind, owner, expiry)
 * DATA/release.json            optional: latest app version {latest_version, force_update, version_note, store_url}
 * DATA/shops/SHOP/TABLE.json   one JSON array of rows per table, as the app reads them
 * DATA/shops/SHOP/locations.json       the business's other locations (its shop is location SHOP)
 * DATA/shops/SHOP/confirmed/POS.json   what that POS confirmed it downloaded: {table: ["id@rev", ...]}
 * DATA/shops/SHOP/counters.json        running numbers (ids, transaction ids)
 * DATA/shops/SHOP/outbox.json          e-mails the server would have sent (receipts, OTPs, ...)
 * DATA/shops/SHOP/files/KIND/NAME      uploaded and served files (product images, ...)
 * </pre>
 * Rows carry the app's own field names; fields starting with "_" are the server's own
 * (_pos = the terminal that uploaded it, _rev = bumped on every change) and are never sent.
 */
final class Store {
    private static final Gson PRETTY = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();

    final Path root;

    Store(Path root) throws IOException {
        this.root = root;
        Files.createDirectories(root);
    }

    synchronized JsonElement read(Path p, JsonElement empty) {
        try {
            if (!Files.exists(p)) return empty;
            String s = Files.readString(p, StandardCharsets.UTF_8).trim();
            return s.isEmpty() ? empty : JsonParser.parseString(s);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + p, e);
        }
    }

    synchronized void write(Path p, JsonElement value) {
        try {
            Files.createDirectories(p.getParent());
            Path tmp = p.resolveSibling(p.getFileName() + ".tmp");
            Files.writeString(tmp, PRETTY.toJson(value), StandardCharsets.UTF_8);
            Files.move(tmp, p, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + p, e);
        }
    }

    JsonArray list(String name) {
        return read(root.resolve(name + ".json"), new JsonArray()).getAsJsonArray();
    }

    void saveList(String name, JsonArray rows) {
        write(root.resolve(name + ".json"), rows);
    }

    Path shopDir(String shop) {
        return root.resolve("shops").resolve(shop.replaceAll("[^A-Za-z0-9_-]", "_"));
    }

    /**
     * The rows of one table of a shop. Rows put in by hand without a table_id get the next free
     * one (and _rev 1), so every row can be confirmed by id.
     */
    synchronized JsonArray table(String shop, String name) {
        Path p = shopDir(shop).resolve(name + ".json");
        JsonArray rows = read(p, new JsonArray()).getAsJsonArray();
        long max = 0;
        for (JsonElement e : rows) max = Math.max(max, num(e.getAsJsonObject(), "table_id"));
        boolean changed = false;
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            if (!r.has("table_id")) {
                r.addProperty("table_id", String.valueOf(++max));
                changed = true;
            }
            if (!r.has("_rev")) {
                r.addProperty("_rev", 1);
                changed = true;
            }
        }
        if (changed) write(p, rows);
        return rows;
    }

    synchronized void saveTable(String shop, String name, JsonArray rows) {
        write(shopDir(shop).resolve(name + ".json"), rows);
    }

    /** Adds a row under the next table_id and returns it. */
    synchronized JsonObject insert(String shop, String name, JsonObject row) {
        JsonArray rows = table(shop, name);
        long max = 0;
        for (JsonElement e : rows) max = Math.max(max, num(e.getAsJsonObject(), "table_id"));
        row.addProperty("table_id", String.valueOf(max + 1));
        row.addProperty("_rev", 1);
        rows.add(row);
        saveTable(shop, name, rows);
        return row;
    }

    static void touch(JsonObject row) {
        row.addProperty("_rev", (int) num(row, "_rev") + 1);
    }

    /** Next value of a named running number of a shop (1, 2, 3, ...). */
    synchronized long next(String shop, String counter) {
        Path p = shopDir(shop).resolve("counters.json");
        JsonObject c = read(p, new JsonObject()).getAsJsonObject();
        long n = (c.has(counter) ? c.get(counter).getAsLong() : 0) + 1;
        c.addProperty(counter, n);
        write(p, c);
        return n;
    }

    synchronized JsonObject confirmed(String shop, String pos) {
        return read(shopDir(shop).resolve("confirmed").resolve(pos + ".json"), new JsonObject()).getAsJsonObject();
    }

    synchronized void saveConfirmed(String shop, String pos, JsonObject c) {
        write(shopDir(shop).resolve("confirmed").resolve(pos + ".json"), c);
    }

    /** A new device took over this POS: it has downloaded nothing yet. */
    synchronized void forgetConfirmed(String shop, String pos) throws IOException {
        Files.deleteIfExists(shopDir(shop).resolve("confirmed").resolve(pos + ".json"));
    }

    static Set<String> set(JsonObject confirmed, String table) {
        Set<String> s = new HashSet<>();
        if (confirmed.has(table)) confirmed.getAsJsonArray(table).forEach(e -> s.add(e.getAsString()));
        return s;
    }

    /** Records a mail the server would send; the stand-in sends nothing out. */
    synchronized void mail(String shop, String to, String subject, String body) {
        Path p = shopDir(shop).resolve("outbox.json");
        JsonArray out = read(p, new JsonArray()).getAsJsonArray();
        JsonObject m = new JsonObject();
        m.addProperty("to", to);
        m.addProperty("subject", subject);
        m.addProperty("body", body);
        m.addProperty("time", java.time.LocalDateTime.now().withNano(0).toString());
        out.add(m);
        write(p, out);
    }

    static long num(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? (long) Double.parseDouble(o.get(key).getAsString()) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double dbl(String s) {
        try {
            return s == null || s.isBlank() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String token() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

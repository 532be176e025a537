// Stand-in for the app's back-office server: start and dispatcher on path.
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's back-office server: the start and the dispatcher on path. It answers,
 * on 127.0.0.1 only, the paths the app calls under its server addresses (the v2 REST calls under
 * v2.0/public/api/v2/, the PHP modules under modules/, files, and GET / for the reachability
 * check), so pointing the app at http://127.0.0.1:PORT/ changes only the host.
 *
 * Start: mvn -q -f stubs/server/pom.xml compile exec:java -Dexec.args="--port 8090 --data stubs/server/data"
 */
public final class Main {
    interface Handler {
        void handle(Call c) throws Exception;
    }

    static final String V2 = "/v2.0/public/api/v2/";
    static Store store;
    private static final Map<String, Handler> ROUTES = new HashMap<>();

    static void route(String path, Handler h) {
        ROUTES.put(path, h);
    }

    /** A PHP module of the legacy API, by file name. */
    static void module(String php, Handler h) {
        ROUTES.put("/modules/" + php, h);
    }

    public static void main(String[] args) throws Exception {
        int port = 8090;
        String data = "stubs/server/data";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--data")) data = args[i + 1];
        }
        store = new Store(Paths.get(data).toAbsolutePath());
        SignIn.register();
        Licence.register();
        Sync.register();
        Shop.register();
        Fiscal.register();
        Teya.register();

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.createContext("/", ex -> {
            Call c = null;
            try {
                c = new Call(ex);
                dispatch(c);
            } catch (Exception e) {
                e.printStackTrace();
                if (c != null) {
                    try {
                        legacyFail(c, 500, "server error: " + e);
                    } catch (Exception ignored) {
                        ex.close();
                    }
                } else {
                    ex.close();
                }
            }
        });
        server.start();
        System.out.println("back-office stand-in on http://127.0.0.1:" + port + "/ data " + store.root);
    }

    static void dispatch(Call c) throws Exception {
        String p = c.path.replaceAll("/{2,}", "/");
        System.out.println(c.method + " " + p);
        Handler h = ROUTES.get(p);
        if (h != null) {
            h.handle(c);
        } else if (p.startsWith(V2 + "queue/status/")) {
            SignIn.apiFeatures(c, p.substring((V2 + "queue/status/").length()));
        } else if (p.startsWith("/poslink/")) {
            Teya.poslink(c, p);
        } else if (p.startsWith("/files/") && c.method.equals("GET")) {
            Shop.file(c, p.substring("/files/".length()));
        } else if (p.equals("/") && (c.method.equals("GET") || c.method.equals("HEAD"))) {
            c.send(200, "text/plain", "back office".getBytes(StandardCharsets.UTF_8));
        } else if (p.startsWith(V2)) {
            v2Error(c, 404, "NOT_FOUND", "no such endpoint: " + p);
        } else {
            legacyFail(c, 404, "no such endpoint: " + p);
        }
    }

    // ---- answers in the two forms the app reads ----

    /** Legacy PHP reply: {"error":"","status":"SUCCESS","result":{"Status":1,...}}. */
    static void ok(Call c, JsonObject result) throws Exception {
        if (!result.has("Status") && !result.has("status")) result.addProperty("Status", 1);
        JsonObject o = new JsonObject();
        o.addProperty("error", "");
        o.addProperty("status", "SUCCESS");
        o.add("result", result);
        c.send(200, o);
    }

    /** Legacy PHP refusal: the app reads status FAILED / result Status 0 / Description. */
    static void fail(Call c, String message) throws Exception {
        legacyFail(c, 200, message);
    }

    static void legacyFail(Call c, int http, String message) throws Exception {
        JsonObject r = new JsonObject();
        r.addProperty("Status", 0);
        r.addProperty("status", 0);
        r.addProperty("Description", message);
        r.addProperty("description", message);
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        o.addProperty("status", "FAILED");
        o.add("result", r);
        c.send(http, o);
    }

    /** v2 reply: ApiResponseObject {status, message, data, error}. */
    static void v2(Call c, JsonElement data, String message) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", message);
        o.add("data", data);
        o.add("error", null);
        c.send(200, o);
    }

    /** v2 error: the HTTP status the app's ApiErrorHandler maps, with {"error":{"code","message"}}. */
    static void v2Error(Call c, int http, String code, String message) throws Exception {
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("message", message);
        o.add("data", null);
        o.add("error", err);
        c.send(http, o);
    }

    // ---- who is calling ----

    /**
     * The POS of a legacy call, from the legacy token it carries (AuthToken: Bearer ...), as
     * handed out by registration, add_pos, replace_pos and device_status. Answers 401 and returns
     * null when the token is missing or not one of ours.
     */
    static JsonObject pos(Call c) throws Exception {
        JsonObject t = SignIn.token(c.bearer("AuthToken"), "legacy");
        JsonObject p = t == null ? null : SignIn.posByKey(Store.str(t, "pos_key"));
        if (p == null) {
            legacyFail(c, 401, "not signed in: unknown or missing token");
            return null;
        }
        return p;
    }

    static String shop(JsonObject pos) {
        return Store.str(pos, "shop_id");
    }

    static JsonArray arr(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static byte[] bytes(Path p) throws java.io.IOException {
        return Files.readAllBytes(p);
    }
}

package com.norvenex.util;

import android.util.Base64;
import android.util.Log;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

/**
 * A JSON request over HTTPS signed with an API key (HTTP basic authentication). Blocking: call it
 * off the main thread.
 */
public class HttpsServerConnection {

    private static final String TAG = "HttpsServerConnection";
    private static final int TIMEOUT = 30000;

    /**
     * Sends body with the given method and returns the reply text. A failed request returns a
     * JSON text holding "error".
     */
    public String requestUrl(String apiKey, String url, JSONObject body, String method) {
        HttpsURLConnection connection = null;
        try {
            connection = (HttpsURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            String credentials = Base64.encodeToString(apiKey.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            connection.setRequestProperty("Authorization", "Basic " + credentials);
            if (body != null && !"GET".equals(method)) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream stream = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            StringBuilder reply = new StringBuilder();
            if (stream != null) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        reply.append(line);
                    }
                }
            }
            if (code >= 400 && !reply.toString().contains("error")) {
                return "{\"error\":" + code + "}";
            }
            return reply.toString();
        } catch (Exception e) {
            Log.e(TAG, "requestUrl: " + e.getMessage());
            return "{\"error\":\"" + e.getClass().getSimpleName() + "\"}";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

/*
 * Sends GET and POST requests over HTTP or HTTPS through one shared instance and returns each
 * response body as a single string. Both makeHttpRequest overloads follow the same path. They pick
 * the scheme and verb, and apply common headers through setHeaderValues, which picks an AuthToken
 * via getAuthorizationHeader and isPreAuthAPI. They then register the connection in
 * activeConnections, send, and read. cancelAllRequests can disconnect whatever is registered from
 * another thread, while each request's finally block unregisters and disconnects its own
 * connection. The status of the latest request that reached one is kept in respondCode for
 * getRespondCode.
 */
package com.norvenex.util;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;

import dranetia.shreyans.token.TokenManager;

/**
 * The timeout fields and respondCode are plain instance fields with no locking, so every caller of
 * getInstance reads and writes the same values.
 */
public class ServiceHandler1 {

    /**
     * The method argument is compared with these two values; any other value matches neither
     * branch, so no connection is opened and the call returns an empty string.
     */
    public static final int GET = 1;
    public static final int POST = 2;
    // Thread-safe singleton instance
    private static volatile ServiceHandler1 INSTANCE;
    int respondCode = 0;
    String charset = "UTF-8";
    /**
     * Seconds. POST connects within timeOut minus readTimeOut, which is 40 - 30 = 10 s by default.
     */
    int timeOut = 40;
    /**
     * Seconds, used as the read timeout for every verb. If it exceeds timeOut, the POST connect
     * value goes negative, setConnectTimeout throws IllegalArgumentException, and the request
     * returns an empty string.
     */
    int readTimeOut = 30;
    // Request cancellation support
    private final Set<HttpURLConnection> activeConnections = Collections.synchronizedSet(new HashSet<>());

    // Get singleton instance with double-checked locking
    public static ServiceHandler1 getInstance() {
        // The unlocked check skips the class lock once the instance exists; the second check under
        // the lock stops two threads that both saw null from each creating one.
        if (INSTANCE == null) {
            synchronized (ServiceHandler1.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ServiceHandler1();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Cancel all ongoing network requests
     */
    public void cancelAllRequests() {
        final Set<HttpURLConnection> connectionsToCancel;
        // A synchronizedSet must be locked by hand while it is copied, so the snapshot and clear
        // share its monitor; connections registered after this point are not cancelled.
        synchronized (activeConnections) {
            connectionsToCancel = new HashSet<>(activeConnections);
            activeConnections.clear();
        }
        
        // Cancel requests on background thread
        new Thread(() -> {
            // Disconnecting a connection that another thread is reading makes that read fail with
            // an IOException. makeHttpRequest logs it as a cancellation when the message contains
            // "closed", and its finally block then removes an entry that is already gone and
            // disconnects again.
            for (HttpURLConnection connection : connectionsToCancel) {
                if (connection != null) {
                    try {
                        connection.disconnect();
                        Log.d("ServiceHandler1", "Cancelled request to: " + connection.getURL());
                    } catch (Exception e) {
                        Log.e("ServiceHandler1", "Error while cancelling request", e);
                    }
                }
            }
        }).start();
    }

    /**
     * Joins param into key=value pairs separated by '&' in HashMap iteration order, URL-encoding
     * only the values and turning null values into empty strings; for example {q=a b} gives q=a+b.
     * The result becomes the query for GET or the body for POST. A null map throws
     * NullPointerException inside the try, so the result is empty.
     */
    public String makeHttpRequest(String url, int method,
                                  HashMap<String, String> param) {

        // The singleton shares respondCode across calls. Any failure returns "".
        // respondCode keeps the previous call's value unless this call got as far as reading a
        // status.
        String respond = "";

        HttpURLConnection conn = null;
        DataOutputStream os;
        // Matched anywhere in the string, not only as a prefix; a match makes the code cast the
        // opened connection to HttpsURLConnection.
        boolean isSSLConnection = url.contains("https:");

        try {
            StringBuilder tmpParam = new StringBuilder();
            int tmpI = 0;
            for (String key : param.keySet()) {
                try {

                    // tmpI counts pairs already handled, so '&' goes only between pairs, never
                    // first.
                    if (tmpI != 0) {
                        tmpParam.append("&");
                    }

                    String value = param.get(key) != null ? param.get(key) : "";
                    // Keys are appended without encoding, so they must already be URL-safe.
                    tmpParam.append(key).append("=").append(URLEncoder.encode(value, charset));

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                tmpI++;
            }

            URL requestUrl;

            if (isSSLConnection) {

                if (method == POST) { // POST REQUEST
                    requestUrl = new URL(url);
                    // HTTPS POST explicitly installs the default hostname verifier and the default
                    // SSL socket factory; the GET branch leaves the connection's own settings.
                    HostnameVerifier hostVerify = HttpsURLConnection.getDefaultHostnameVerifier();
                    HttpsURLConnection httpsConn = (HttpsURLConnection) requestUrl
                            .openConnection();
                    conn = httpsConn;
                    httpsConn.setDoOutput(true);
                    httpsConn.setRequestMethod("POST");
                    setHeaderValues(httpsConn);
                    httpsConn.setReadTimeout(readTimeOut * 1000);
                    httpsConn.setConnectTimeout((timeOut - readTimeOut) * 1000);
                    httpsConn.setHostnameVerifier(hostVerify);
                    SSLSocketFactory sslSocketFactory = (SSLSocketFactory) SSLSocketFactory
                            .getDefault();
                    httpsConn.setSSLSocketFactory(sslSocketFactory);

                    // Registered before connect so cancelAllRequests can reach a request that is
                    // still connecting or sending.
                    activeConnections.add(conn);
                    httpsConn.connect();

                    // Opening the output stream after connect sends the request line and headers,
                    // and closing it ends the body. writeBytes keeps only the low byte of each
                    // char, which suits the ASCII produced by URL encoding.
                    os = new DataOutputStream(httpsConn.getOutputStream());
                    os.writeBytes(tmpParam.toString());

                    os.flush();
                    os.close();

                } else if (method == GET) { // GET REQUEST
                    // Only a non-empty query adds '?', so an empty map leaves the URL unchanged.
                    if (tmpParam.length() != 0) {
                        url += "?" + tmpParam.toString();
                    }
                    requestUrl = new URL(url);

                    HttpsURLConnection httpsConn = (HttpsURLConnection) requestUrl
                            .openConnection();

                    conn = httpsConn;
                    httpsConn.setDoOutput(false);
                    httpsConn.setRequestMethod("GET");
                    setHeaderValues(httpsConn);
                    // GET gives the whole timeOut (40 s by default) to connecting and readTimeOut
                    // to reading.
                    httpsConn.setConnectTimeout(timeOut * 1000);
                    httpsConn.setReadTimeout(readTimeOut * 1000);
                    activeConnections.add(conn);
                    httpsConn.connect();

                }

            } else {

                if (method == POST) { // POST REQUEST
                    requestUrl = new URL(url);

                    HttpURLConnection httpConn = (HttpURLConnection) requestUrl
                            .openConnection();

                    conn = httpConn;
                    httpConn.setDoOutput(true);
                    httpConn.setRequestMethod("POST");
                    setHeaderValues(httpConn);
                    httpConn.setReadTimeout(readTimeOut * 1000);
                    // Plain HTTP POST uses the same connect and read split as HTTPS POST.
                    httpConn.setConnectTimeout((timeOut - readTimeOut) * 1000);
                    activeConnections.add(conn);
                    httpConn.connect();

                    os = new DataOutputStream(httpConn.getOutputStream());
                    os.writeBytes(tmpParam.toString());

                    os.flush();
                    os.close();

                } else if (method == GET) { // GET REQUEST
                    if (tmpParam.length() != 0) {
                        url += "?" + tmpParam.toString();
                    }

                    requestUrl = new URL(url);
                    HttpURLConnection httpConn = (HttpURLConnection) requestUrl
                            .openConnection();

                    conn = httpConn;

                    httpConn.setDoOutput(false);
                    httpConn.setRequestMethod("GET");
                    setHeaderValues(httpConn);
                    httpConn.setConnectTimeout(timeOut * 1000);
                    httpConn.setReadTimeout(readTimeOut * 1000);
                    activeConnections.add(conn);
                    httpConn.connect();

                }
            }

            // PRINT DATA //

            if (conn != null) {
                // getResponseCode completes the exchange. For statuses of 400 or more,
                // getInputStream throws IOException, so respondCode holds the status while the
                // returned body stays empty.
                respondCode = conn.getResponseCode();
                BufferedInputStream is = new BufferedInputStream(conn.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();

                String line;
                // readLine drops line terminators, so a multi-line body comes back joined with no
                // separators; decoding uses the platform default charset, not the charset field.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                Log.d("JSON Parser", "result : " + sb.toString());

                respond = sb.toString();
            }

        } catch (SSLHandshakeException e) {
            // Handshake and other TLS failures are only printed; the result stays empty.
            e.printStackTrace();
        } catch (SSLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Only an IOException whose message contains "closed" is treated as a cancellation;
            // other IOExceptions, or ones with a null message, print a stack trace.
            if (e instanceof IOException && e.getMessage() != null && 
                e.getMessage().contains("closed")) {
                // Request was cancelled, don't print stack trace
                Log.w("ServiceHandler1", "Request was cancelled: " + url);
            } else {
                e.printStackTrace();
            }
        } finally {
            if (conn != null) {
                // Runs on every path, including after a cancellation, so finished connections do
                // not stay in the set.
                activeConnections.remove(conn);
                conn.disconnect();
            }
        }
        return respond;
    }

    /**
     * Making HTTP request with a prepared String parameter
     *
     * @param url    - target URL for request
     * @param method - HTTP method (GET, POST)
     * @param param  - body for POST, query string for GET
     * @return String
     */
    public String makeHttpRequest(String url, int method,
                                  String param) {


        // Same flow as the map overload, but param is sent as given. It must already be encoded,
        // because writeBytes drops the high byte of each char. A null param throws inside the try
        // and yields an empty string.
        String respond = "";

        HttpURLConnection conn = null;
        DataOutputStream os;
        boolean isSSLConnection = url.contains("https:");

        try {

            if (isSSLConnection) {

                if (method == POST) { // POST REQUEST
                    URL requestUrl = new URL(url);
                    HostnameVerifier hostVerify = HttpsURLConnection.getDefaultHostnameVerifier();
                    HttpsURLConnection httpsConn = (HttpsURLConnection) requestUrl
                            .openConnection();
                    conn = httpsConn;
                    httpsConn.setDoOutput(true);
                    httpsConn.setRequestMethod("POST");
                    setHeaderValues(httpsConn);
                    httpsConn.setReadTimeout(readTimeOut * 1000);
                    httpsConn.setConnectTimeout((timeOut - readTimeOut) * 1000);
                    httpsConn.setHostnameVerifier(hostVerify);
                    SSLSocketFactory sslSocketFactory = (SSLSocketFactory) SSLSocketFactory
                            .getDefault();
                    httpsConn.setSSLSocketFactory(sslSocketFactory);

                    activeConnections.add(conn);
                    httpsConn.connect();

                    os = new DataOutputStream(httpsConn.getOutputStream());
                    os.writeBytes(param);

                    os.flush();
                    os.close();

                } else if (method == GET) { // GET REQUEST
                    // isEmpty here and length() != 0 in the HTTP branch test the same condition.
                    if (!param.isEmpty()) {
                        url += "?" + param;
                    }
                    URL requestUrl = new URL(url);

                    HttpsURLConnection httpsConn = (HttpsURLConnection) requestUrl
                            .openConnection();

                    conn = httpsConn;
                    httpsConn.setDoOutput(false);
                    httpsConn.setRequestMethod("GET");
                    setHeaderValues(httpsConn);
                    httpsConn.setConnectTimeout(timeOut * 1000);
                    httpsConn.setReadTimeout(readTimeOut * 1000);
                    activeConnections.add(conn);
                    httpsConn.connect();

                }

            } else {

                if (method == POST) { // POST REQUEST
                    URL requestUrl = new URL(url);

                    HttpURLConnection httpConn = (HttpURLConnection) requestUrl
                            .openConnection();

                    conn = httpConn;
                    httpConn.setDoOutput(true);
                    httpConn.setRequestMethod("POST");
                    setHeaderValues(httpConn);
                    httpConn.setReadTimeout(readTimeOut * 1000);
                    httpConn.setConnectTimeout((timeOut - readTimeOut) * 1000);
                    activeConnections.add(conn);
                    httpConn.connect();

                    os = new DataOutputStream(httpConn.getOutputStream());
                    os.writeBytes(param);

                    os.flush();
                    os.close();

                } else if (method == GET) { // GET REQUEST
                    if (param.length() != 0) {
                        url += "?" + param;
                    }

                    URL requestUrl = new URL(url);
                    HttpURLConnection httpConn = (HttpURLConnection) requestUrl
                            .openConnection();

                    conn = httpConn;

                    httpConn.setDoOutput(false);
                    httpConn.setRequestMethod("GET");
                    setHeaderValues(httpConn);
                    httpConn.setConnectTimeout(timeOut * 1000);
                    httpConn.setReadTimeout(readTimeOut * 1000);
                    activeConnections.add(conn);
                    httpConn.connect();

                }
            }

            // PRINT DATA //

            if (conn != null) {
                // Same reading rules as the map overload: the status is stored first, then the
                // body lines are concatenated.
                respondCode = conn.getResponseCode();
                BufferedInputStream is = new BufferedInputStream(conn.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();

                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                Log.d("JSON Parser", "result : " + sb.toString());

                respond = sb.toString();
            }

        } catch (SSLHandshakeException e) {
            e.printStackTrace();
        } catch (SSLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            if (e instanceof IOException && e.getMessage() != null && 
                e.getMessage().contains("closed")) {
                // Request was cancelled, don't print stack trace
                Log.w("ServiceHandler1", "Request was cancelled: " + url);
            } else {
                e.printStackTrace();
            }
        } finally {
            if (conn != null) {
                activeConnections.remove(conn);
                conn.disconnect();
            }
        }
        return respond;

    }

    /**
     * Returns the status stored by the latest request on the shared instance from any thread, not
     * necessarily the caller's own.
     */
    public int getRespondCode() {
        return respondCode;
    }

    public int getTimeOut() {
        return timeOut;
    }

    /**
     * Seconds. It is read at the start of each request's setup, so a change affects later calls;
     * keep it at least readTimeOut so the POST connect timeout stays non-negative.
     */
    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public int getReadTimeOut() {
        return readTimeOut;
    }

    /**
     * Seconds. Raising it also shortens the POST connect timeout, since that is timeOut minus this
     * value.
     */
    public void setReadTimeOut(int readTimeOut) {
        this.readTimeOut = readTimeOut;
    }

    /**
     * Must run before connect, since request properties cannot be changed once connected. For GET,
     * conn.getURL() already includes the query string, so the pre-auth check also sees query text.
     */
    private void setHeaderValues(HttpURLConnection conn){

        //Accept-Charset, Accept, Cache-Control, User-Agent
        conn.setRequestProperty("Accept-Charset", charset);
        conn.setRequestProperty("Accept", "application/json");
        conn.setRequestProperty("Cache-Control", "no-cache, must-revalidate");
        conn.setRequestProperty("User-Agent", "dranetia.NCPOS/116.9 (Android; Mobile)");
        // API authorization
        conn.setRequestProperty("AuthToken", getAuthorizationHeader(conn.getURL().toString()));
        // API User request mode
        conn.setRequestProperty("userRequestMode", Constant.API_HEADER_REQUEST_MODE_POS);
    }

    /**
     * Pre-auth endpoints get a fixed bearer token built by reversing a string literal. Other URLs
     * use TokenManager's current token, and an empty token sends an empty AuthToken header rather
     * than omitting it.
     */
    private String getAuthorizationHeader(String url) {

        // retrieved and reversed the token here for get the real token
        String preAuthToken = new StringBuilder("PRE_AUTH_TOKEN_PLACEHOLDER").reverse().toString();

        if (isPreAuthAPI(url)) {
            return "Bearer " + preAuthToken;
        } else {
            String token = TokenManager.getInstance().getToken();
            return !token.isEmpty() ? "Bearer " + token : "";
        }
    }

    /**
     * Plain substring tests anywhere in the URL, so a path or query containing one of these names,
     * such as .../v2/authentication.php?x=1, selects the pre-auth token.
     */
    private boolean isPreAuthAPI(String url) {
        return (
                url.contains("request_key.php")
                        || url.contains("trial_customer_registration_id.php")
                        || url.contains("authentication.php")
                        || url.contains("trial_customer_registration.php")
                        || url.contains("download_account_terminals.php")
                        || url.contains("replace_device_data_migration.php")
        );
    }
}

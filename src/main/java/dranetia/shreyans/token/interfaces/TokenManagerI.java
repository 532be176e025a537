/*
 * Pairs the save and read token contract with shared string constants, most of them hyphenated
 * header-style names, for code that builds requests around the token.
 */
package dranetia.shreyans.token.interfaces;

public interface TokenManagerI {

    String AUTH_TOKEN = "AuthToken";

    String APP_VERSION = "App-Version";
    String APP_VERSION_NAME = "App-Version-Name";
    String APP_VERSION_CODE = "App-Version-Code";
    String APP_TYPE = "App-Type";
    String DEVICE_ID = "Device-Id";
    String DEVICE_TIME = "Device-Time";

    String AUTHORIZATION = "Authorization";
    String X_CLIENT_ID = "X-Client-Id";
    String X_CLIENT_SECRET = "X-Client-Secret";
    String KEY_ID = "Key-Id";
    String KEY_ALIAS = "jwt_token_alias";
    String LOCATION_ID = "Location-Id";
    String REQUEST_MODE = "userRequestMode";

    String WHITE_LABEL_ENABLE = "White-Label-Enable";
    String WHITE_LABEL_PARTNER_ID = "White-Label-Partner-Id";

    String API_CALLING_FROM = "Api-Calling-From";

    /**
     * TokenManager both caches and persists the value here, so a later getToken sees it without a
     * reload.
     */
    void saveToken(String token);
    String getToken();
}

/*
 * Carries the four string fields of a back-office URL request as a Gson-mapped bean; each
 * @SerializedName fixes the JSON key, so key_id, login_username and access_page differ from the
 * Java names. Getters and setters pass values through unchanged, with no defaults or null
 * handling.
 */
package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

public class BackOfficeURLRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("key_id")
    private String keyID;

    @SerializedName("login_username")
    private String loginUsername;

    @SerializedName("access_page")
    private String accessPage;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getKeyID() {
        return keyID;
    }

    public void setKeyID(String keyID) {
        this.keyID = keyID;
    }

    public String getLoginUsername() {
        return loginUsername;
    }

    public void setLoginUsername(String loginUsername) {
        this.loginUsername = loginUsername;
    }

    public String getAccessPage() {
        return accessPage;
    }

    public void setAccessPage(String accessPage) {
        this.accessPage = accessPage;
    }
}

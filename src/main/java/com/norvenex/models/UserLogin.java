package com.norvenex.models;

public class UserLogin {
    private int userLoginId;
    private String userName = "";
    private String loginTime = "";
    private String logoutTime = "";

    public UserLogin() {
    }

    /**
     * The Login row id, as set by setUserLoginId.
     */
    public int getUserId() {
        return userLoginId;
    }

    public void setUserLoginId(int userLoginId) {
        this.userLoginId = userLoginId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getLogoutTime() {
        return logoutTime;
    }

    public void setLogoutTime(String logoutTime) {
        this.logoutTime = logoutTime;
    }
}

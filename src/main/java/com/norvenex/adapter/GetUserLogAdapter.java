package com.norvenex.adapter;

/**
 * One user log entry (log in / log out etc.), read for upload.
 */
public class GetUserLogAdapter {
    private String id;
    private String userName;
    private String actionType;
    private String createTime;

    public GetUserLogAdapter(String id, String userName, String actionType, String createTime) {
        this.id = id;
        this.userName = userName;
        this.actionType = actionType;
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getActionType() {
        return actionType;
    }

    public String getCreateTime() {
        return createTime;
    }
}

package com.norvenex.adapter;

/**
 * One app message (AppMSG table) shown in the message list.
 */
public class GetAppMSG {
    private int ID;
    private String CODE;
    private String msgTitle;
    private String msg;
    private int msg_type;
    private int readFlag;
    private int deleteFlag;

    public GetAppMSG(int ID, String CODE, String msgTitle, String msg, int msg_type, int readFlag, int deleteFlag) {
        this.ID = ID;
        this.CODE = CODE;
        this.msgTitle = msgTitle;
        this.msg = msg;
        this.msg_type = msg_type;
        this.readFlag = readFlag;
        this.deleteFlag = deleteFlag;
    }

    public int getID() {
        return ID;
    }

    public String getCODE() {
        return CODE;
    }

    public String getmsgTitle() {
        return msgTitle;
    }

    public String getmsg() {
        return msg;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public int getreadFlag() {
        return readFlag;
    }

    public int getdeleteFlag() {
        return deleteFlag;
    }
}

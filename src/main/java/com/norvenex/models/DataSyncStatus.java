package com.norvenex.models;

/**
 * Upload state of one record. The constants are the values kept in the isBackup columns: a new
 * record, one being uploaded, one uploaded, and one whose upload failed.
 */
public class DataSyncStatus {
    public static final int NEW_RECORD = 0;
    public static final int UPLOAD_FINISHED_RECORD = 1;
    public static final int UPLOADING_RECORD = 2;
    public static final int UPLOAD_FAILED_RECORD = 3;

    private String dataType = "";
    private String key = "";
    private int uploadStatus;

    public DataSyncStatus() {
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}

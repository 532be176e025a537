/*
 * Holds one image to be fetched during software setup: its kind, file name, source URL, local path
 * and a download status, all changed through plain getters and setters.
 */
package com.norvenex.models;

public class SoftwareSetupImage {

    private String imageType = "";

    /**
     * Each kind constant holds a string equal to its own name. They are static but not final, so
     * they are not constant expressions and cannot be used as switch case labels.
     */
    public static String CUSTOMER_DISPLAY_LOGO = "CUSTOMER_DISPLAY_LOGO";
    public static String CUSTOMER_DISPLAY_BACKGROUND = "CUSTOMER_DISPLAY_BACKGROUND";
    public static String CUSTOMER_DISPLAY_FEATURE_IMAGE = "CUSTOMER_DISPLAY_FEATURE_IMAGE";

    public static String RECEIPT_LOGO = "RECEIPT_LOGO";

    private String fileName = "";
    private String downloadURL = "";
    private String localPath = "";
    /**
     * Starts at 0; no other status value is defined in this class.
     */
    private int downloadStatus = 0;

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}

/*
 * Lists named channel constants and holds one e-commerce order channel's settings: channel name,
 * order status name, prefix, code, comment, an enable flag and an order status number. The copy
 * constructor accepts null and then keeps the defaults. The order status name can be read and
 * written through two differently capitalised getter and setter pairs, which both act on the same
 * field.
 */
package com.norvenex.models;

public class OrderChannel {

    /**
     * POS is the empty string, so an empty channel value compares equal to POS.
     */
    public static final String POS = "";
    public static final String TAILORING = "TAILORING";
    public static final String QR_ORDERING = "QR_ORDERING";
    public static final String WEB_STORE = "WEB_STORE";
    public static final String ESTIMATE = "ESTIMATE";
    public static final String UBER_EATS = "UBER_EATS";
    public static final String PICKME = "PICKME";

    private String eComOrderChannelName = "";
    private String eComChannelOrderStatusName = "";
    private String eComChannelChannelPrefix = "";
    private String eComChannelChannelCode = "";
    private String comment = "";
    private int pickMeOrderStatus;
    /**
     * Stored as an int with no range check; the class attaches no meaning to particular values.
     */
    private int eComChannelChanneIsEnable;

    public OrderChannel() {
    }

    /**
     * Copies all seven fields when the source is non-null. With a null source, the strings stay
     * empty and the ints stay zero.
     */
    public OrderChannel(OrderChannel orderChannel) {
        if (orderChannel != null) {
            this.eComOrderChannelName = orderChannel.eComOrderChannelName;
            this.pickMeOrderStatus = orderChannel.pickMeOrderStatus;
            this.eComChannelOrderStatusName = orderChannel.eComChannelOrderStatusName;
            this.eComChannelChannelPrefix = orderChannel.eComChannelChannelPrefix;
            this.eComChannelChannelCode = orderChannel.eComChannelChannelCode;
            this.comment = orderChannel.comment;
            this.eComChannelChanneIsEnable = orderChannel.eComChannelChanneIsEnable;
        }
    }


    public String getEComOrderChannelName() {
        return eComOrderChannelName;
    }

    public void setEComOrderChannelName(String eComOrderChannelName) {
        this.eComOrderChannelName = eComOrderChannelName;
    }

    public int getPickMeOrderStatus() {
        return pickMeOrderStatus;
    }

    public void setPickMeOrderStatus(int pickMeOrderStatus) {
        this.pickMeOrderStatus = pickMeOrderStatus;
    }

    /**
     * This pair and the lower-case-e pair below both act on eComChannelOrderStatusName, so a value
     * set through one is returned by the other.
     */
    public String getEComChannelOrderStatusName() {
        return eComChannelOrderStatusName;
    }

    public void setEComChannelOrderStatusName(String eComChannelOrderStatusName) {
        this.eComChannelOrderStatusName = eComChannelOrderStatusName;
    }

    public String geteComChannelOrderStatusName() {
        return eComChannelOrderStatusName;
    }

    public void seteComChannelOrderStatusName(String eComChannelOrderStatusName) {
        this.eComChannelOrderStatusName = eComChannelOrderStatusName;
    }

    public String geteComChannelChannelPrefix() {
        return eComChannelChannelPrefix;
    }

    public void seteComChannelChannelPrefix(String eComChannelChannelPrefix) {
        this.eComChannelChannelPrefix = eComChannelChannelPrefix;
    }

    public String geteComChannelChannelCode() {
        // Returns "" when the code was set to null, so the result is never null.
        return eComChannelChannelCode == null ? "" : eComChannelChannelCode;
    }

    public void seteComChannelChannelCode(String eComChannelChannelCode) {
        this.eComChannelChannelCode = eComChannelChannelCode;
    }

    public int geteComChannelChanneIsEnable() {
        return eComChannelChanneIsEnable;
    }

    public void seteComChannelChanneIsEnable(int eComChannelChanneIsEnable) {
        this.eComChannelChanneIsEnable = eComChannelChanneIsEnable;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}

/*
 * Extends OrderChannel with e-commerce reference fields and a status code. The copy constructor
 * first hands the source to the OrderChannel copy constructor and then copies its own five fields.
 * The no-argument constructor relies on the superclass defaults plus the initializers below.
 */
package com.norvenex.models;

public class EComOrder extends OrderChannel {

    private String eComSystemUniqueId = "";
    private String eComReferenceNumber = "";
    private String eComReferenceId = "";
    private int eComChannelWiseOrder = 0;
    /**
     * The status has no initializer, so it starts at 0. The channel-wise order counter starts
     * explicitly at 0.
     */
    private int eComSystemOrderStatus;

    /**
     * The source is passed to super even when it is null. The null check below guards only this
     * class's five fields, which keep their defaults in that case.
     */
    public EComOrder(EComOrder orderChannel) {
        super(orderChannel);
        if(orderChannel != null){
            this.eComSystemUniqueId = orderChannel.eComSystemUniqueId;
            this.eComReferenceNumber = orderChannel.eComReferenceNumber;
            this.eComReferenceId = orderChannel.eComReferenceId;
            this.eComChannelWiseOrder = orderChannel.eComChannelWiseOrder;
            // Any field added to this class must also be copied here, or copies will silently fall
            // back to its default.
            this.eComSystemOrderStatus = orderChannel.eComSystemOrderStatus;
        }
    }

    public EComOrder() {
        super();
    }

    public String getEComReferenceId() {
        return eComReferenceId;
    }

    public void setEComReferenceId(String eComReferenceId) {
        this.eComReferenceId = eComReferenceId;
    }

    public int getEComSystemOrderStatus() {
        return eComSystemOrderStatus;
    }

    public void setEComSystemOrderStatus(int eComSystemOrderStatus) {
        this.eComSystemOrderStatus = eComSystemOrderStatus;
    }

    public String getEComSystemUniqueId() {
        return eComSystemUniqueId;
    }

    public void setEComSystemUniqueId(String eComSystemUniqueId) {
        this.eComSystemUniqueId = eComSystemUniqueId;
    }

    public String getEComReferenceNumber() {
        return eComReferenceNumber;
    }

    public void setEComReferenceNumber(String eComReferenceNumber) {
        this.eComReferenceNumber = eComReferenceNumber;
    }

    public int getEComChannelWiseOrder() {
        return eComChannelWiseOrder;
    }

    public void setEComChannelWiseOrder(int eComChannelWiseOrder) {
        this.eComChannelWiseOrder = eComChannelWiseOrder;
    }
}

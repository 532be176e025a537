/*
 * Describes a stock transfer between two locations as public fields: its identifier and number,
 * shop, dates, schedule, type, note, status, linked GRN, and the from and to locations. It
 * implements Parcelable so it can move between Android components. writeToParcel and the Parcel
 * constructor must list the fields in the same order and with the same types.
 */
package com.norvenex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class StockTransfer implements Parcelable {

    public String TOGId = "";
    public String TOGNumber = "";
    public String createUser = "";
    public String createDate = "";
    public String lastUpdate = "";
    public double transferTotalQty = 0;
    public String shopName = "";
    public String shopId = "";
    public String transferDate = "";
    /**
     * Written with writeInt and read with readInt, so it must stay an int on both sides;
     * scheduleDate is a separate string.
     */
    public int isSchedule = 0;
    public String scheduleDate = "";
    public String transferTypeId = "";
    public String transferTypeName = "";
    public String transferNote = "";
    /**
     * An int here, while StockAdjustment keeps its transferStatus as a String, so a value cannot
     * be copied between the two without conversion.
     */
    public int transferStatus = 0;
    public String grnId = "";
    public String grnNumber = "";
    public String fromLocationId = "";
    public String fromLocationName = "";
    public String fromLocationAddress = "";
    public String toLocationId = "";
    public String toLocationName = "";
    public String toLocationAddress = "";
    public String masterUserName = "";

    public StockTransfer() {

    }

    /**
     * Entry point for unparcelling: createFromParcel hands the parcel to the protected
     * constructor, and newArray allocates an array filled with nulls.
     */
    public static final Parcelable.Creator<StockTransfer> CREATOR = new Parcelable.Creator<StockTransfer>() {
        @Override
        public StockTransfer createFromParcel(Parcel source) {
            return new StockTransfer(source);
        }

        @Override
        public StockTransfer[] newArray(int size) {
            return new StockTransfer[size];
        }
    };

    /**
     * Reads in writeToParcel's order: five strings, a double, three strings, an int, four strings,
     * an int, then nine strings. A new field must be added at the same position on both sides.
     */
    protected StockTransfer(Parcel parcel) {
        this.TOGId = parcel.readString();
        this.TOGNumber = parcel.readString();
        this.createUser = parcel.readString();
        this.createDate = parcel.readString();
        this.lastUpdate = parcel.readString();
        this.transferTotalQty = parcel.readDouble();
        this.shopName = parcel.readString();
        this.shopId = parcel.readString();
        this.transferDate = parcel.readString();
        this.isSchedule = parcel.readInt();
        this.scheduleDate = parcel.readString();
        this.transferTypeId = parcel.readString();
        this.transferTypeName = parcel.readString();
        this.transferNote = parcel.readString();
        this.transferStatus = parcel.readInt();
        this.grnId = parcel.readString();
        this.grnNumber = parcel.readString();
        this.fromLocationId = parcel.readString();
        this.fromLocationName = parcel.readString();
        this.fromLocationAddress = parcel.readString();
        this.toLocationId = parcel.readString();
        this.toLocationName = parcel.readString();
        this.toLocationAddress = parcel.readString();
        this.masterUserName = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored and every field is written unconditionally, so a field set to null is
     * written as null and read back as null, not as the empty default.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TOGId);
        dest.writeString(TOGNumber);
        dest.writeString(createUser);
        dest.writeString(createDate);
        dest.writeString(lastUpdate);
        dest.writeDouble(transferTotalQty);
        dest.writeString(shopName);
        dest.writeString(shopId);
        dest.writeString(transferDate);
        dest.writeInt(isSchedule);
        dest.writeString(scheduleDate);
        dest.writeString(transferTypeId);
        dest.writeString(transferTypeName);
        dest.writeString(transferNote);
        dest.writeInt(transferStatus);
        dest.writeString(grnId);
        dest.writeString(grnNumber);
        dest.writeString(fromLocationId);
        dest.writeString(fromLocationName);
        dest.writeString(fromLocationAddress);
        dest.writeString(toLocationId);
        dest.writeString(toLocationName);
        dest.writeString(toLocationAddress);
        dest.writeString(masterUserName);
    }


}

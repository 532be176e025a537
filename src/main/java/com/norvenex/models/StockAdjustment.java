/*
 * Describes a stock adjustment header (number, amount, type, reason, location, transfer status and
 * audit fields) and is Parcelable so it can be passed between Android components. A Parcel carries
 * no field names, so writeToParcel and the Parcel constructor must write and read fields in
 * exactly the same order and with the same types.
 */
package com.norvenex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class StockAdjustment implements Parcelable {

    public String stockAdjustmentId = "";
    public String saNumber = "";
    public double amount = 0;
    public String typeId = "";
    public String typeName = "";
    public String reasonId = "";
    public String reasonName = "";
    public String date = "";
    public String comment = "";
    public double totalQty = 0;
    public String locationId = "";
    public String locationName = "";
    public String locationAddress = "";
    public String transferStatus = "";
    public String masterUserName = "";
    public String createUser = "";
    public String lastUpdate = "";
    public String createDate = "";
    /**
     * Not written to or read from the parcel. An instance rebuilt from a parcel keeps the new
     * empty Supplier from this initializer, because field initializers run before the constructor
     * body.
     */
    public Supplier supplier = new Supplier();


    public StockAdjustment() {

    }

    /**
     * Android looks up this CREATOR field to rebuild single instances and arrays when
     * unparcelling.
     */
    public static final Parcelable.Creator<StockAdjustment> CREATOR = new Parcelable.Creator<StockAdjustment>() {
        @Override
        public StockAdjustment createFromParcel(Parcel source) {
            return new StockAdjustment(source);
        }

        @Override
        public StockAdjustment[] newArray(int size) {
            return new StockAdjustment[size];
        }
    };

    /**
     * Reads values in the order writeToParcel wrote them: two strings, a double, six strings, a
     * double, then eight strings. Reordering any one read shifts every later field.
     */
    protected StockAdjustment(Parcel parcel) {
        this.stockAdjustmentId = parcel.readString();
        this.saNumber = parcel.readString();
        this.amount = parcel.readDouble();
        this.typeId = parcel.readString();
        this.typeName = parcel.readString();
        this.reasonId = parcel.readString();
        this.reasonName = parcel.readString();
        this.date = parcel.readString();
        this.comment = parcel.readString();
        this.totalQty = parcel.readDouble();
        this.locationId = parcel.readString();
        this.locationName = parcel.readString();
        this.locationAddress = parcel.readString();
        this.transferStatus = parcel.readString();
        this.masterUserName = parcel.readString();
        this.createUser = parcel.readString();
        this.lastUpdate = parcel.readString();
        this.createDate = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 signals that the parceled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stockAdjustmentId);
        dest.writeString(this.saNumber);
        dest.writeDouble(this.amount);
        dest.writeString(this.typeId);
        dest.writeString(this.typeName);
        dest.writeString(this.reasonId);
        dest.writeString(this.reasonName);
        dest.writeString(this.date);
        dest.writeString(this.comment);
        dest.writeDouble(this.totalQty);
        dest.writeString(this.locationId);
        dest.writeString(this.locationName);
        dest.writeString(this.locationAddress);
        dest.writeString(this.transferStatus);
        dest.writeString(this.masterUserName);
        dest.writeString(this.createUser);
        dest.writeString(this.lastUpdate);
        dest.writeString(this.createDate);
    }
}

/*
 * Holds a goods received note's header, flattened supplier details and audit strings in public
 * fields, and implements Android's Parcelable so it can travel in a Parcel. writeToParcel writes
 * twenty-five values in a fixed order, and the Parcel constructor reads them back in that same
 * order. CREATOR is what the framework calls to rebuild instances. The nested Supplier object is
 * not part of the parcel, so only the flat supplier fields survive a round trip.
 */
package com.norvenex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GRN implements Parcelable {

    public String grnId = "";
    public String grnNumber = "";
    public String grnType = "";
    public String locationId = "";
    public String locationName = "";
    public String locationAddress = "";
    public String supplierId = "";
    /**
     * This object is never written to or read from the parcel. A GRN rebuilt from a Parcel
     * therefore holds the empty Supplier created by this initializer, and readers must use
     * supplierName and the related String fields instead.
     */
    public Supplier supplier = new Supplier();
    public String grnDate = "";
    public String paymentMethodId = "";
    public double grnAmount = 0.00;
    public int grnStatus = 0;
    public String supplierInvoiceNumber = "";
    public String getGrnComment = "";
    public String masterUserName = "";

    public String supplierName  = "";
    public String supplierEmail  = "";
    public String supplierPhoneNumber  = "";
    public String supplierAddress  = "";
    public String poId  = "";
    public String poNumber  = "";
    public String createDate = "";
    public String createUser = "";
    public String lastUpdate = "";
    public String grnFrom = "";
    public String paymentMethodName = "";

    public GRN() {
    }

    /**
     * Reads must mirror writeToParcel exactly in order and type. Inserting, removing or reordering
     * a field on one side only shifts every later value, and the amount and status then get read
     * from String slots.
     */
    protected GRN(Parcel in) {
        grnId = in.readString();
        grnNumber = in.readString();
        grnType = in.readString();
        locationId = in.readString();
        locationName = in.readString();
        locationAddress = in.readString();
        supplierId = in.readString();
        grnDate = in.readString();
        paymentMethodId = in.readString();
        // The amount and status are the only non-String values, read with readDouble and readInt
        // at positions ten and eleven to match the write side.
        grnAmount = in.readDouble();
        grnStatus = in.readInt();
        supplierInvoiceNumber = in.readString();
        getGrnComment = in.readString();
        masterUserName = in.readString();
        supplierName = in.readString();
        supplierEmail = in.readString();
        supplierPhoneNumber     = in.readString();
        supplierAddress = in.readString();
        poId = in.readString();
        poNumber = in.readString();
        createDate = in.readString();
        createUser = in.readString();
        lastUpdate = in.readString();
        grnFrom = in.readString();
        paymentMethodName = in.readString();
    }

    /**
     * The framework uses this to unparcel single objects and to size arrays when unparceling
     * arrays.
     */
    public static final Creator<GRN> CREATOR = new Creator<GRN>() {
        @Override
        public GRN createFromParcel(Parcel in) {
            return new GRN(in);
        }

        @Override
        public GRN[] newArray(int size) {
            // The array is returned with every slot null, and the framework fills it.
            return new GRN[size];
        }
    };

    @Override
    public int describeContents() {
        // The return is 0 because the parcel carries only Strings and numbers, no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null String field is written as null and read back as null, so the empty-string
        // defaults do not protect a field that was set to null before parceling.
        parcel.writeString(grnId);
        parcel.writeString(grnNumber);
        parcel.writeString(grnType);
        parcel.writeString(locationId);
        parcel.writeString(locationName);
        parcel.writeString(locationAddress);
        parcel.writeString(supplierId);
        parcel.writeString(grnDate);
        parcel.writeString(paymentMethodId);
        parcel.writeDouble(grnAmount);
        parcel.writeInt(grnStatus);
        parcel.writeString(supplierInvoiceNumber);
        parcel.writeString(getGrnComment);
        parcel.writeString(masterUserName);
        parcel.writeString(supplierName);
        parcel.writeString(supplierEmail);
        parcel.writeString(supplierPhoneNumber);
        parcel.writeString(supplierAddress);
        parcel.writeString(poId);
        parcel.writeString(poNumber);
        parcel.writeString(createDate);
        parcel.writeString(createUser);
        parcel.writeString(lastUpdate);
        parcel.writeString(grnFrom);
        parcel.writeString(paymentMethodName);
    }
}

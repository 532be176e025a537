/*
 * Holds a payment gateway's code and name as two public strings that start empty. It is
 * Parcelable: writeToParcel writes pgCode then pgName, and the Parcel constructor reads them back
 * in the same order.
 */
package com.norvenex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentGateway implements Parcelable {
    public String pgCode = "";
    public String pgName = "";


    public PaymentGateway() {
    }

    /**
     * Must read pgCode before pgName to match writeToParcel; swapping the order would swap the two
     * values.
     */
    protected PaymentGateway(Parcel in) {
        pgCode = in.readString();
        pgName = in.readString();
    }

    public static final Creator<PaymentGateway> CREATOR = new Creator<PaymentGateway>() {
        @Override
        public PaymentGateway createFromParcel(Parcel in) {
            return new PaymentGateway(in);
        }

        @Override
        public PaymentGateway[] newArray(int size) {
            return new PaymentGateway[size];
        }
    };

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pgCode);
        dest.writeString(pgName);
    }
}

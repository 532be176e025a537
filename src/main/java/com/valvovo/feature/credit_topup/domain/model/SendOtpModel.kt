/*
 * Carries customer and transaction ids plus validate and resend times, and implements Parcelable
 * so Android can send it through a Parcel. Its four nullable ints are written and read in one
 * fixed order, each behind a presence flag.
 */
package com.valvovo.feature.credit_topup.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SendOtpModel(

    val customerId: Int?,
    val transactionId: Int?,
    val validateTime: Int?,
val resendTime:Int?) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Writes fields in the order the Parcel constructor reads them: a flag, then the value only if
     * non-null. An object with all fields null writes four zeros.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (customerId != null) 1 else 0)
        if (customerId != null) parcel.writeInt(customerId)

        parcel.writeInt(if (transactionId != null) 1 else 0)
        if (transactionId != null) parcel.writeInt(transactionId)

        parcel.writeInt(if (validateTime != null) 1 else 0)
        if (validateTime != null) parcel.writeInt(validateTime)

        parcel.writeInt(if (resendTime != null) 1 else 0)
        if (resendTime != null) parcel.writeInt(resendTime)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR, and createFromParcel hands the Parcel to the
     * secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<SendOtpModel> {
        override fun createFromParcel(parcel: Parcel): SendOtpModel {
            return SendOtpModel(parcel)
        }

        override fun newArray(size: Int): Array<SendOtpModel?> {
            return arrayOfNulls(size)
        }
    }
}

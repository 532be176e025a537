// Stand-in for the PAX unified SDK (com.pax.unifiedsdk.message): what every request to the payment app has.
package com.pax.unifiedsdk.message;

import android.os.Bundle;

import com.pax.unifiedsdk.sdkconstants.SdkConstants;

public abstract class BaseRequest {

    private String category;

    /** The intent category that names the transaction, e.g. SdkConstants.CATEGORY_SALE. */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Writes the request's command type into the bundle and returns it.
     */
    public Bundle toBundle(Bundle bundle) {
        bundle.putInt(SdkConstants.COMMAND_TYPE, getType());
        return bundle;
    }

    /**
     * Reads the request's fields from a bundle; the base fields (the command type) are fixed by the
     * class, so there is nothing to read here.
     */
    void fromBundle(Bundle bundle) {
    }

    /** The command type, one of the SdkConstants command values. */
    abstract int getType();

    public abstract boolean checkArgs();
}

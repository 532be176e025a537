// Stand-in for the PAX unified SDK (com.pax.unifiedsdk.message): reading request and response bundles.
package com.pax.unifiedsdk.message;

import android.os.Bundle;

public class IntentUtil {

    private IntentUtil() {
    }

    public static String getStringExtra(Bundle bundle, String key) {
        return bundle == null ? null : bundle.getString(key);
    }

    public static int getIntExtra(Bundle bundle, String key) {
        return bundle == null ? 0 : bundle.getInt(key);
    }
}

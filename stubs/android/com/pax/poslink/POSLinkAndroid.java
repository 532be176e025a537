// Stand-in for PAX POSLink (com.pax.poslink): SDK set-up; there is no terminal, so nothing to set up.
package com.pax.poslink;

import android.content.Context;

public class POSLinkAndroid {

    private POSLinkAndroid() {
    }

    public static void init(Context context, CommSetting commSetting) {
    }

    public static void initPOSListener(Context context, CommSetting commSetting) {
    }
}

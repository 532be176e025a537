/*
 * Builds a PosLinkSDK by forwarding the auth config, environment flag, optional EPOS instance id
 * and optional logger unchanged to initPosLinkSDK.
 */
package com.belrono.unifiedepossdk

import com.belrono.sdkutilities.Logger
import com.belrono.unifiedepossdk.poslink.PosLinkSDK
import com.belrono.unifiedepossdk.poslink.internal.initPosLinkSDK

object TeyaPosLinkSDK {
    /**
     * Lets Java call TeyaPosLinkSDK.init directly instead of going through INSTANCE.
     */
    @JvmStatic
    fun init(
        authConfig: PosLinkSDK.AuthConfig,
        isProductionEnv: Boolean,
        eposInstanceId: String?,
        logger: Logger? = null,
    ): PosLinkSDK = initPosLinkSDK(authConfig, isProductionEnv, eposInstanceId, logger)
}

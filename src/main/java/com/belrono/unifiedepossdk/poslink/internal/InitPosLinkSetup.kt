/*
 * Creates the PosLink SDK entry point. It installs an optional tagged logger, logs platform and
 * configuration details, and runs platform setup. It then builds the composition root and wraps it
 * in PosLinkSDKImpl.
 */
package com.belrono.unifiedepossdk.poslink.internal

import com.belrono.sdkutilities.Logger
import com.belrono.sdkutilities.NoOpLogger
import com.belrono.unifiedepossdk.commons.UnifiedSdkLoggerImpl
import com.belrono.unifiedepossdk.commons.platformInfoLog
import com.belrono.unifiedepossdk.poslink.PosLinkSDK
import com.belrono.unifiedepossdk.poslink.internal.di.PosLinkCompositionRoot

fun initPosLinkSDK(
    authConfig: PosLinkSDK.AuthConfig,
    isProductionEnv: Boolean,
    eposInstanceId: String?,
    externalLogger: Logger?,
): PosLinkSDK {
    // Each call replaces the file-level logger; a null externalLogger sets _logger to null, so
    // logger falls back to NoOpLogger.
    _logger = externalLogger?.let(::UnifiedSdkLoggerImpl)

    // Must come after the assignment above so the platform line goes to the wrapped logger.
    logger.platformInfoLog()

    setupPlatform()

    logger.i(
        "UnifiedEposSDKRoot - authConfig called '$authConfig', isProductionEnv=$isProductionEnv, eposInstanceId='$eposInstanceId'",
    )

    val root =
        PosLinkCompositionRoot(
            authConfig = authConfig,
            isProductionEnv = isProductionEnv,
            eposInstanceId = eposInstanceId,
        )

    return PosLinkSDKImpl(root)
}

private var _logger: Logger? = null

/**
 * Computed on every read, so a later initPosLinkSDK call changes the logger every caller sees.
 */
internal val logger: Logger
    get() = _logger ?: NoOpLogger

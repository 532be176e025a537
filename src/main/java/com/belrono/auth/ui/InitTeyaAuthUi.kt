/*
 * Stores an optional logger for internal use and returns a provider bound to the platform UI
 * controller. Each call replaces the stored logger.
 */
package com.belrono.auth.ui

import com.belrono.auth.ui.internal.TeyaAuthUiListenerProviderImpl
import com.belrono.kmp.uicontroller.platformUiController
import com.belrono.sdkutilities.Logger
import com.belrono.sdkutilities.NoOpLogger

private var _logger: Logger? = null

fun initTeyaAuthUi(
    logger: Logger? = null, isProductionEnv: Boolean,
): TeyaAuthUiListenerProvider {
    _logger = logger
    return TeyaAuthUiListenerProviderImpl(platformUiController(), isProductionEnv)
}

/**
 * Falls back to NoOpLogger until initTeyaAuthUi passes a non-null logger.
 */
internal val logger: Logger
    get() = _logger ?: NoOpLogger

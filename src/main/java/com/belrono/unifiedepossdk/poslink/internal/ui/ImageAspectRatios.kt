package com.belrono.unifiedepossdk.poslink.internal.ui

/**
 * Aspect ratios of E-POS screen images, as width/height.
 */
internal object ImageAspectRatios {
    /**
     * Under 1, so the image is taller than wide: 500 dp tall gives about 359 dp wide.
     */
    const val EPOS = 0.718f
}

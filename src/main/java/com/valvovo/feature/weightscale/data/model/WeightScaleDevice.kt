/*
 * Mutable holder for one device's scanner and scale settings; @JvmOverloads and @JvmField let Java
 * omit trailing arguments and read fields directly.
 */
package com.valvovo.feature.weightscale.data.model

data class WeightScaleDevice @JvmOverloads constructor(
    @JvmField var id: Int = 0,
    @JvmField var name: String? = null,
    @JvmField var scannerAvailable: Int = 0,
    @JvmField var scaleAvailable: Int = 0,
    @JvmField var scaleIpAddress: String = "",
    @JvmField var scalePort: String = "",
    @JvmField var scannerEnableStatus: Int = 0,
    @JvmField var scaleEnableStatus: Int = 0,
    var isEnable: Boolean = false
)

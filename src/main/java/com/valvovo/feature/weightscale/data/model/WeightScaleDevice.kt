package com.valvovo.feature.weightscale.data.model

data class WeightScaleDevice @JvmOverloads constructor(
    var id: Int = 0,
    var name: String? = null,
    var scannerAvailable: Int = 0,
    var scaleAvailable: Int = 0,
    var scaleIpAddress: String = "",
    var scalePort: String = "",
    var scannerEnableStatus: Int = 0,
    var scaleEnableStatus: Int = 0,
    var isEnable: Boolean = false
)

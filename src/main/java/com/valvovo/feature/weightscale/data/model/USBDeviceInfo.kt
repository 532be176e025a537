/*
 * Carries parallel arrays of USB device IDs and paths; custom equality and hashing make instances
 * with element-wise equal arrays match, including as map keys.
 */
package com.valvovo.feature.weightscale.data.model

data class USBDeviceInfo(
    val deviceIds: Array<String>,
    val devicePaths: Array<String>
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as USBDeviceInfo

        if (!deviceIds.contentEquals(other.deviceIds)) return false
        if (!devicePaths.contentEquals(other.devicePaths)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceIds.contentHashCode()
        // Mixes both content hashes with factor 31, keeping hashCode consistent with equals.
        result = 31 * result + devicePaths.contentHashCode()
        return result
    }
}

package com.valvovo.feature.weightscale.data.model

/**
 * One barcode read by a connected scanner: the raw bytes, the symbology code the scanner reports
 * and the id of the scanner that read it.
 */
data class Barcode(
    val barcodeData: ByteArray,
    val barcodeType: Int,
    val fromScannerID: Int
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Barcode

        if (!barcodeData.contentEquals(other.barcodeData)) return false
        if (barcodeType != other.barcodeType) return false
        if (fromScannerID != other.fromScannerID) return false

        return true
    }

    override fun hashCode(): Int {
        var result = barcodeData.contentHashCode()
        result = 31 * result + barcodeType
        result = 31 * result + fromScannerID
        return result
    }
}

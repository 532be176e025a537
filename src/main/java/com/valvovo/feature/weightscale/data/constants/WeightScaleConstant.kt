/*
 * Holds shared constants for the weight scale feature: readable scale status labels, matching
 * numeric status codes, a USB permission action name, scanner vendor and model identifiers, XML
 * tag fragments, enable flags and XML element names.
 */
package com.valvovo.feature.weightscale.data.constants

object WeightScaleConstant {

    const val SCALE_STATUS_SCALE_NOT_ENABLED = "Scale Not Enabled"
    const val SCALE_STATUS_SCALE_NOT_READY = "Scale Not Ready"
    const val SCALE_STATUS_STABLE_WEIGHT_OVER_LIMIT = "Stable Weight OverLimit"
    const val SCALE_STATUS_STABLE_WEIGHT_UNDER_ZERO = "Stable Weight Under Zero"
    const val SCALE_STATUS_NON_STABLE_WEIGHT = "Non Stable Weight"
    const val SCALE_STATUS_STABLE_ZERO_WEIGHT = "Stable Zero Weight"
    const val SCALE_STATUS_STABLE_NON_ZERO_WEIGHT = "Stable NonZero Weight"

    const val ACTION_USB_PERMISSION = "com.norvenex." + "USB_PERMISSION"

    /**
     * Codes 0x00 to 0x06 follow the same order as the labels above; these are vars, not consts, so
     * any code can reassign them at runtime.
     */
    var STATUS_SCALE_NOT_ENABLED = 0x00
    var STATUS_SCALE_NOT_READY = 0x01
    var STATUS_STABLE_WEIGHT_OVER_LIMIT = 0x02
    var STATUS_STABLE_WEIGHT_UNDER_ZERO = 0x03
    var STATUS_NON_STABLE_WEIGHT = 0x04
    var STATUS_STABLE_ZERO_WEIGHT = 0x05
    var STATUS_STABLE_NON_ZERO_WEIGHT = 0x06

    const val ESSData = "ESSData"
    const val ZEBRA = "Zebra"
    /**
     * 1504 in decimal equals hex 0x5E0.
     */
    const val ZEBRA_VENDOR_ID = 1504 // 5E0
    const val ZEBRA_SCANNER_NAME = "MP7001"
    const val ZEBRA_MODEL_NAME = "Zebra - " + ZEBRA_SCANNER_NAME

    const val XMLTAG_ARGXML = "<inArgs>"
    const val XMLTAG_ARGXML_END = "</inArgs>"
    const val XMLTAG_SCANNER_ID = "<scannerID>"

    const val ENABLE = 1
    const val DISABLE = 0

    const val WEIGHT_XML_ELEMENT = "weight"
    const val WEIGHT_STATUS_XML_ELEMENT = "status"
    const val WEIGHT_MODE_XML_ELEMENT = "weight_mode"
}

/*
 * Builds the sales info request as an object and as a plain string map. The object's
 * SerializedName keys and the map's keys are the same ten names. The secondary constructors fill
 * the trailing optional fields with the same empty or "android" values as the primary defaults, so
 * callers can pass arguments by position.
 */
package com.norvenex.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * whiteLabelPartnerId and stripeCurrencyDownloadEnable have defaults but sit before required
 * parameters. A positional call to the primary constructor therefore cannot skip them, and callers
 * must use named arguments or one of the secondary constructors. appRemoveCheck is the last
 * parameter and is always required.
 */
class SalesInfoRequestModel(
    @SerializedName("action")
    val action: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("android_id")
    val androidId: String,

    @SerializedName("white_label_enable")
    val whiteLabelEnable: String,
    @SerializedName("white_label_partner_id")
    val whiteLabelPartnerId: String = "",

    @SerializedName("partner_customer_android_id_update")
    val partnerCustomerAndroidIdUpdate: String,

    @SerializedName("stripe_currency_download_enable")
    val stripeCurrencyDownloadEnable: String = "",

    @SerializedName("api_calling_from")
    val apiCallingFrom: String = "android",

    @SerializedName("app_remove_check")
    val appRemoveCheck: String
){
    /**
     * with white_label_partner_id default
     * with stripeCurrencyDownloadEnable default
     * with apiCallingFrom default (android)
     * */
    constructor(action: String,
                deviceId: String,
                key: String,
                androidId: String,
                whiteLabelEnable: String,
                partnerCustomerAndroidIdUpdate: String,
                appRemoveCheck: String): this(action, deviceId, key, androidId, whiteLabelEnable, "",
        partnerCustomerAndroidIdUpdate, "", "android", appRemoveCheck)

    /**
     * with white_label_partner_id
     * with stripeCurrencyDownloadEnable default
     * with apiCallingFrom default (android)
     * */
    constructor(action: String,
                deviceId: String,
                key: String,
                androidId: String,
                whiteLabelEnable: String,
                whiteLabelPartnerId: String,
                partnerCustomerAndroidIdUpdate: String,
                appRemoveCheck: String): this(action, deviceId, key, androidId, whiteLabelEnable, whiteLabelPartnerId,
        partnerCustomerAndroidIdUpdate, "", "android", appRemoveCheck)

    /**
     * with white_label_partner_id
     * with stripeCurrencyDownloadEnable
     * with apiCallingFrom default (android)
     * */
    constructor(action: String,
                deviceId: String,
                key: String,
                androidId: String,
                whiteLabelEnable: String,
                whiteLabelPartnerId: String,
                partnerCustomerAndroidIdUpdate: String,
                stripeCurrencyDownloadEnable: String,
                appRemoveCheck: String): this(action, deviceId, key, androidId, whiteLabelEnable, whiteLabelPartnerId,
        partnerCustomerAndroidIdUpdate, stripeCurrencyDownloadEnable, "android", appRemoveCheck)
}

/**
 * Copies all ten properties under their serialized names, and empty strings are kept, not dropped.
 * For example, a model built with the seven-argument constructor yields white_label_partner_id=""
 * and stripe_currency_download_enable="" and api_calling_from="android". A field added to the
 * class must also be added here, or the map will leave it out.
 */
fun SalesInfoRequestModel.toFieldMap(): Map<String, String> = mapOf(
    "white_label_partner_id" to this.whiteLabelPartnerId,
    "stripe_currency_download_enable" to this.stripeCurrencyDownloadEnable,
    "device_id" to this.deviceId,
    "action" to this.action,
    "white_label_enable" to this.whiteLabelEnable,
    "android_id" to this.androidId,
    "key" to this.key,
    "partner_customer_android_id_update" to this.partnerCustomerAndroidIdUpdate,
    "api_calling_from" to this.apiCallingFrom,
    "app_remove_check" to this.appRemoveCheck
)

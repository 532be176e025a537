/*
 * Holds one parameter record from a sales-info response as immutable values that Gson fills from
 * JSON. Each property is bound to the exact JSON key in its SerializedName, which can differ from
 * the property name. Expose marks every field, so all of them are still read by a Gson instance
 * that skips unexposed fields. Implementing Serializable lets instances go through Java
 * serialization.
 */
package com.norvenex.api.model.response.SalesInfoResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because isActive and reportHide have no default, Kotlin generates no no-argument constructor, so
 * Gson creates instances without calling the constructor and the declared defaults never run. A
 * key missing from the JSON therefore leaves a String property null and an Int property 0. That
 * matches the declared defaults, and for isActive and reportHide it also gives 0 rather than an
 * error. Text-valued settings stay nullable Strings, so callers must handle null.
 */
data class ParameterModel(
    @SerializedName("trial_msg")
    @Expose
    val trialMsg: String? = null,
    @SerializedName("limited_msg")
    @Expose
    val limitedMsg: String? = null,
    @SerializedName("activation_msg")
    @Expose
    val activationMsg: String? = null,
    @SerializedName("sales_email")
    @Expose
    val salesEmail: String? = null,
    @SerializedName("sales_land")
    @Expose
    val salesLand: String? = null,
    @SerializedName("sales_phone")
    @Expose
    val salesPhone: String? = null,
    @SerializedName("sales_web")
    @Expose
    val salesWeb: String? = null,
    @SerializedName("acive_msg")
    @Expose
    val aciveMsg: String? = null,
    @SerializedName("premium_msg")
    @Expose
    val premiumMsg: String? = null,
    @SerializedName("footer_line1")
    @Expose
    val footerLine1: String? = null,
    @SerializedName("footer_line2")
    @Expose
    val footerLine2: String? = null,
    @SerializedName("footer_mobile")
    @Expose
    val footerMobile: String? = null,
    @SerializedName("trial_expired")
    @Expose
    val trialExpired: String? = null,
    @SerializedName("is_active")
    @Expose
    val isActive: Int,
    @SerializedName("is_centralise")
    @Expose
    val isCentralise: Int = 0,
    @SerializedName("is_app_remove")
    @Expose
    val isAppRemove: Int = 0,
    @SerializedName("is_online_customer")
    @Expose
    val isOnlineCustomer: Int = 0,
    @SerializedName("isDemo")
    @Expose
    val isDemo: Int = 0,
    @SerializedName("demo_invoice_count")
    @Expose
    val demoInvoiceCount: Int = 0,
    @SerializedName("auto_backup")
    @Expose
    val autoBackup: String? = null,
    @SerializedName("hide_percentage")
    @Expose
    val hidePercentage: String? = null,
    @SerializedName("report_hide")
    @Expose
    val reportHide: Int,
    @SerializedName("stock_maintain")
    @Expose
    val stockMaintain: String? = null,
    @SerializedName("auto_db_upload_time")
    @Expose
    val autoDbUploadTime: String? = null,
    @SerializedName("app_backup_path")
    @Expose
    val appBackupPath: String? = null,
    @SerializedName("licence")
    @Expose
    val licence: String? = null,
    @SerializedName("software_type")
    @Expose
    val softwareType: String? = null,
    @SerializedName("license_name")
    @Expose
    val licenseName: String? = null,
    @SerializedName("online_standard_license_period ")
    @Expose
    val onlineStandardLicensePeriod : Int = 0,
    @SerializedName("online_full_service_license_period")
    @Expose
    val onlineFullServiceLicensePeriod : String? = null,
    @SerializedName("online_buying_option_enable")
    @Expose
    val onlineBuyingOptionEnable : String? = null,
    @SerializedName("stripe_currency_page_url")
    @Expose
    val stripeCurrencyPageUrl : String? = null

    ): Serializable

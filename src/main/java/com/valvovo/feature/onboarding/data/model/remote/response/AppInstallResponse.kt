/*
 * Holds parsed install settings: country, currency, time zone, policy and terms links, and
 * onboarding images.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so absent keys read as null; onboardingImages maps the key spelled
 * "onboaring_img", and that spelling must match the JSON.
 */
data class AppInstallResponse(
    @SerializedName("transaction_id")
    val transactionId:Int?,
    @SerializedName("country_name")
    val countryName:String?,
    @SerializedName("currency")
    val currency:String?,
    @SerializedName("country_code")
    val countryCode:String?,
    @SerializedName("time_zone")
    val timeZone:String?,
    @SerializedName("privacy_policy_url")
    val privacyPolicyUrl:String?,
    @SerializedName("terms_condition_url")
    val termsConditionUrl:String?,
    @SerializedName("onboaring_img")
    val onboardingImages:OnboardingImages?,

)

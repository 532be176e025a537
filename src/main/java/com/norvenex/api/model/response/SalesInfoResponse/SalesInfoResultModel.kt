/*
 * Holds one decoded server reply that bundles a status code and description with the account's
 * device and location ids, user and partner details, help and policy links, feature flags sent as
 * 0/1 integers, and several count-and-list pairs for activation keys, online packages, other
 * devices, currencies and subscriptions. Gson fills the fields by matching each JSON key in
 * SerializedName, and Expose keeps them in play when Gson is set to skip unannotated fields.
 * Implementing Serializable lets an instance go through Java serialization, which succeeds only if
 * each nested model object is serializable as well.
 */
package com.norvenex.api.model.response.SalesInfoResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Not every parameter has a default, so the class has no no-argument constructor and Gson
 * allocates it without running the Kotlin constructor; the declared defaults then never apply, and
 * properties typed as non-null, such as parameter and userDetails, are null whenever the reply
 * leaves out their key. Each count field is decoded separately from its list, so nothing here
 * keeps a count equal to its list's size. Equality, hashCode and copy come from the data class and
 * cover every property.
 */
data class SalesInfoResultModel(
    @field:SerializedName("Status")
    @field:Expose
    val status: Int? = null,

    @field:SerializedName("Description")
    @field:Expose
    val description: String? = null,

    @field:SerializedName("parameter")
    @field:Expose
    val parameter: ParameterModel,

    @field:SerializedName("device_location_id")
    @field:Expose
    val deviceLocationId: String? = null,

    @field:SerializedName("urban_piper_location_id")
    @field:Expose
    val urbanPiperLocationId: String? = null,

    //Start Activation keys
    @field:SerializedName("activation_key_count")
    @field:Expose
    val activationKeyCount: Int,

    @field:SerializedName("activation_keys")
    @field:Expose
    val activationKeys: List<ActivationKeyModel>? = null,
    //End Activation keys

    //Start Online packages
    @field:SerializedName("online_packages_count")
    @field:Expose
    val onlinePackagesCount: Int,

    @field:SerializedName("online_packages")
    @field:Expose
    val onlinePackages: List<OnlinePackageModel>? = null,
    //End Online packages

    @field:SerializedName("other_device_count")
    @field:Expose
    val otherDeviceCount: Int? = null,

    @field:SerializedName("other_devices")
    @field:Expose
    val otherDevices: List<OtherDeviceModel>? = null,

    @field:SerializedName("user_details")
    @field:Expose
    val userDetails: UserDetailsModel,

    @field:SerializedName("product_image_library_url")
    @field:Expose
    val productImageLibraryUrl: String? = null,

    @field:SerializedName("help_center_url")
    @field:Expose
    val helpCenterUrl: String? = null,

    @field:SerializedName("privacy_policy_url")
    @field:Expose
    val privacyPolicyUrl: String? = null,

    @field:SerializedName("payment_plan_url")
    @field:Expose
    val paymentPlanUrl: String? = null,

    @field:SerializedName("firebase_status")
    @field:Expose
    val firebaseStatus: Int = 0,

    //Start Stripe APIs

    @field:SerializedName("stripe_currency_count")
    @field:Expose
    val stripeCurrencyCount: Int = 0,

    @field:SerializedName("device_id")
    @field:Expose
    val deviceID: String? = null,

    @field:SerializedName("stripe_currency_list")
    @field:Expose
    val stripeCurrencyList: List<StripeCurrencyModel>? = null,
    //End Stripe APIs

    //Start sales play lite subscription package list APIs

    @field:SerializedName("subscription_subscribe_count")
    @field:Expose
    val subscriptionSubscribeCount: Int,

    @field:SerializedName("subscription_subscribe")
    @field:Expose
    val subscriptionSubscribe: List<SubscriptionSubscribeModel>? = null,

    @field:SerializedName("subscription_subscribe_activations_count")
    @field:Expose
    val subscriptionSubscribeActivationsCount: Int,

    @field:SerializedName("subscription_subscribe_activations")
    @field:Expose
    val subscriptionSubscribeActivations: List<SubscriptionSubscribeActivationModel>? = null,

    @field:SerializedName("subscription_subscribe_packages_count")
    @field:Expose
    val subscriptionSubscribePackagesCount: Int,

    @field:SerializedName("subscription_subscribe_packages")
    @field:Expose
    val subscriptionSubscribePackages: List<SubscriptionSubscribePackageModel>? = null,

    //End sales play lite subscription package list APIs

    @field:SerializedName("partner_details")
    @field:Expose
    val partnerDetails: PartnerDetailsModel? = null,

    @field:SerializedName("is_new_printer_model")
    @field:Expose
    val isNewPrinterModel: Int = 0,

    @field:SerializedName("pos_receipt_view_url")
    @field:Expose
    val receiptURL: String? = null,

    @field:SerializedName("is_tablet_conversion")
    @field:Expose
    val isTabletConversion: Int = 0,

    @field:SerializedName("customized_table_layout_url")
    @field:Expose
    val webTableUrl: String? = null,

    @field:SerializedName("is_distributor_customer")
    @field:Expose
    val isDistributorCustomer: Int = 0,

    @field:SerializedName("distributor_code_status")
    @field:Expose
    val distributorCodeStatus: Int = 0,

    @field:SerializedName("is_subscription_all_users_login_block")
    @field:Expose
    val isSubscriptionAllUsersLoginBlock: Int = 0,

    @field:SerializedName("contact_details")
    @field:Expose
    val distributorDetails: DistributorDetailsModel? = null,

    ): Serializable {
    // Reports success only when the decoded Status is exactly 1; a missing Status, 0 or any other
    // code gives false.
    fun isSuccessStatus(): Boolean {
        // For example, a reply with "Status": 1 returns true, while a reply without a Status key
        // leaves status null and returns false.
        return status != null && status == 1
    }
}

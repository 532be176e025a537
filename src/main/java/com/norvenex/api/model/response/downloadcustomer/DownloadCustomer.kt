/*
 * Carries one customer record from a JSON response into Kotlin, with Gson filling each property
 * from the key named in its SerializedName annotation rather than from the property name. Every
 * field, including flags, points, dates and amounts, is a nullable String, so callers parse and
 * null-check values themselves. The class has no behaviour of its own and shares no state.
 */
package com.norvenex.api.model.response.downloadcustomer

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson uses, so a key missing from the JSON keeps its default: the flag-like fields such as
 * billEnable or isCreditCustomer start as "0", and the rest start as null. A key present with an
 * explicit JSON null still overwrites that default with null. Keys are matched verbatim, so
 * customer_loyality_type fills customerLoyaltyType even though the spellings differ.
 */
data class DownloadCustomer(
    @SerializedName("table_id") val tableId: String? = null,
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("customer_code") val customerCode: String? = null,
    @SerializedName("customer_name") val customerName: String? = null,
    @SerializedName("customer_last_name") val customerLastName: String? = null,
    @SerializedName("customer_job") val customerJob: String? = null,
    @SerializedName("customer_phone") val customerPhone: String? = null,
    @SerializedName("customer_email") val customerEmail: String? = null,
    @SerializedName("customer_org_name") val customerOrgName: String? = null,
    @SerializedName("customer_address") val customerAddress: String? = null,
    @SerializedName("customer_city") val customerCity: String? = null,
    @SerializedName("customer_region") val customerRegion: String? = null,
    @SerializedName("customer_postal_code") val customerPostalCode: String? = null,
    @SerializedName("customer_country") val customerCountry: String? = null,
    @SerializedName("customer_notes") val customerNotes: String? = null,
    @SerializedName("customer_title") val customerTitle: String? = null,
    @SerializedName("customer_loyality_type") val customerLoyaltyType: String? = "0",
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
    @SerializedName("customer_status") val customerStatus: String? = "0",
    @SerializedName("customer_image") val customerImage: String? = null,
    @SerializedName("loyalty_program") val loyaltyProgram: String? = null,
    @SerializedName("customer_total_outstanding") val customerTotalOutstanding: String? = null,
    @SerializedName("bill_enable") val billEnable: String? = "0",
    @SerializedName("print_qr_code") val printQrCode: String? = "0",
    @SerializedName("credit_limit") val creditLimit: String? = null,
    @SerializedName("customer_business_name") val customerBusinessName: String? = null,
    @SerializedName("customer_birthday") val customerBirthday: String? = null,
    @SerializedName("attach_to_shop") val attachToShop: String? = "0",
    @SerializedName("available_points") val availablePoints: String? = null,
    @SerializedName("total_point") val totalPoint: String? = "0",
    @SerializedName("is_credit_customer") val isCreditCustomer: String? = "0",
    @SerializedName("is_validate_credit_limit") val isValidateCreditLimit: String? = "0",
    @SerializedName("vat_number") val vatNumber: String? = null,
    @SerializedName("tin_number") val tinNumber: String? = null,
    @SerializedName("brn_number") val brnNumber: String? = null,
    @SerializedName("customer_id_type_code") val customerIdTypeCode: String? = null,
    @SerializedName("customer_id_type_name") val customerIdTypeName: String? = null,
    @SerializedName("customer_id_number") val customerIdNumber: String? = null
)

/*
 * Holds optional card and payment-method details. Every field defaults to null, so missing keys
 * still decode. The SerialName annotations map snake_case keys to the properties.
 */
package com.belrono.unifiedepossdk.poslink.internal.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentMethodDetailsDto(
  val card: CardDto? = null,
  @SerialName("entry_mode") val entryMode: EntryModeDto? = null,
  @SerialName("verification_method") val verificationMethod: VerificationMethodDto? = null,
  @SerialName("application_id") val applicationId: String? = null,
  val mid: String? = null,
  @SerialName("response_code") val responseCode: String? = null,
  @SerialName("authorisation_code") val authorisationCode: String? = null,
)

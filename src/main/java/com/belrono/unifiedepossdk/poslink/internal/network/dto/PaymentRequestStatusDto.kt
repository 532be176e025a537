/*
 * Lists payment request states, which decode by their exact constant names.
 */
package com.belrono.unifiedepossdk.poslink.internal.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal enum class PaymentRequestStatusDto {
  NEW,
  IN_PROGRESS,
  SUCCESSFUL,
  CANCELLING,
  CANCELLED,
  FAILED,
  ;
}

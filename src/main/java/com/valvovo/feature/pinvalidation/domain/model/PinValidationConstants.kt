/*
 * User name that ValidatePinUseCase grants access without any module lookup.
 */
package com.valvovo.feature.pinvalidation.domain.model

object PinValidationConstants {
    const val ADMIN = "admin"
}

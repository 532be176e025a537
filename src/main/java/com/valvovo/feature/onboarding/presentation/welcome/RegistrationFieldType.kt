/*
 * Names each registration form input as its own constant, five in all.
 */
package com.valvovo.feature.onboarding.presentation.welcome

enum class RegistrationFieldType {
    EMAIL,
    PASSWORD,
    BUSINESS_NAME,
    BUSINESS_TYPE,
    PHONE_NUMBER
}

/*
 * Names the two sign-in inputs as a type distinct from the registration fields, despite sharing
 * constant names.
 */
package com.valvovo.feature.onboarding.presentation.welcome

enum class SignInFieldType {
    EMAIL,
    PASSWORD
}

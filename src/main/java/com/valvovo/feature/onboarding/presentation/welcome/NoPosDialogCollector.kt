/*
 * Collects the no-POS flag and opens the no-POS dialog each time a true value arrives.
 */
package com.valvovo.feature.onboarding.presentation.welcome

internal suspend fun collectNoPosDialog(fragment: WelcomeFragment) {
    fragment.posViewModel.showNoPosDialog.collect { show ->
        if (show) {
            fragment.showNoPosAvailableDialog()
        }
    }
}

/*
 * Writes each emitted version name and code pair into the welcome layout's version label.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import kotlinx.coroutines.flow.FlowCollector

internal class AppVersionCollector(
    private val fragment: WelcomeFragment,
) : FlowCollector<Pair<String, Int>> {
    override suspend fun emit(value: Pair<String, Int>) {
        val (versionName, versionCode) = value
        // For example, ("4.2", 87) shows "V. 1.4.2 | 87".
        fragment.binding.lytWelcome.tvAppVersion.text = "V. 1.$versionName | $versionCode"
    }
}

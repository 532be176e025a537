/*
 * Supplies the host activity's default factory so activity-scoped ViewModels are built as the
 * activity builds them.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Factory provider for activity-scoped ViewModels */
class ActivityFactory2(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * This is resolved on every call, so it must run while the fragment is attached or
     * requireActivity throws.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there outlive this fragment's own
 * store.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Store provider for activity-scoped ViewModels */
class ActivityStore(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * This throws IllegalStateException if called before attach or after detach.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

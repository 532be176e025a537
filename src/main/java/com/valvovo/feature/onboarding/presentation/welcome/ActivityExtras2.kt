/*
 * Supplies CreationExtras for a ViewModel scoped to the fragment's host activity.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Creation extras for activity-scoped ViewModels */
class ActivityExtras2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * A caller's producer wins; otherwise the activity's defaults are used, and requireActivity
     * throws if the fragment is detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}

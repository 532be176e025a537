package com.valvovo.feature.onboarding.presentation.welcome

import androidx.fragment.app.Fragment

/** Owner producer for fragment-scoped ViewModels using the Fragment as owner */
class FragmentOwner(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the fragment itself, so ViewModels are scoped to it, not the activity.
     */
    override fun invoke(): Fragment = fragment
}

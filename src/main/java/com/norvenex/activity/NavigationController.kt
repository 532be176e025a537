/*
 * Swaps fragments into a single container through a weakly held FragmentManager, with optional
 * arguments, animations and back-stack entries. init must be called before anything else, because
 * navigateTo returns at once while no manager is set. If the manager has been collected, every
 * call does nothing.
 */
package com.norvenex.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

open class NavigationController {
    /**
     * Held weakly, so this controller does not keep the FragmentManager reachable; once get()
     * returns null, each operation skips its work.
     */
    private var fragmentManager: WeakReference<FragmentManager>? = null
    private var containerId: Int = 0

    // Tag constants
    val tagSignInFragment = "SignInFragment"
    val tagForgotPasswordFragment = "ForgotPasswordFragment"
    val tagRegistrationFragment = "RegistrationFragment"
    val tagShopSelectionFragment = "ShopSelectionFragment"
    val tagWelcomeFragment = "WelcomeFragment"
    val tagCreatePosFragment = "CreatePosFragment"
    val tagOnboardingSliderFragment = "OnboardingSliderFragment"
    val tagScreenLayoutSelectorFragment = "ScreenLayoutSelectorFragment"

    fun init(fragmentManager: FragmentManager, containerId: Int) {
        this.fragmentManager = WeakReference(fragmentManager)
        this.containerId = containerId
    }

    fun navigateTo(
        fragment: Fragment,
        tag: String? = null,
        addToBackStack: Boolean = true,
        args: Bundle? = null,
        animations: NavAnimations? = null
    ) {
        // This only catches a missing init. A collected manager passes this check, and the
        // null-safe calls below then skip every step.
        if (fragmentManager == null) return

        val fm = getFm()
        val transaction = fm?.beginTransaction()

        // Apply custom animations if provided
        if (animations != null) {
            transaction?.setCustomAnimations(
                animations.enter,
                animations.exit,
                animations.popEnter,
                animations.popExit
            )
        }
        // A null args replaces any arguments the fragment already had.
        fragment.arguments = args
        transaction?.replace(containerId, fragment, tag)

        if (addToBackStack) {
            // Without a tag, the back-stack entry is named after the fragment's class, e.g.
            // "SignInFragment".
            transaction?.addToBackStack(tag ?: fragment::class.java.simpleName)
        }
        transaction?.commit()
    }

    private fun getFm(): FragmentManager? {
        return fragmentManager?.get()
    }

    fun popBackStack(): Boolean {
        // Pops synchronously and returns false when there is nothing to pop or no manager is left.
        return getFm()?.popBackStackImmediate() ?: false
    }

    fun clearBackStack() {
        // A null name with INCLUSIVE pops every entry on the back stack.
        getFm()?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

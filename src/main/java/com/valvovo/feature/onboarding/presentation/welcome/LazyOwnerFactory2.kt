/*
 * Picks the ViewModel factory for a lazily resolved store owner, preferring the owner's default
 * factory and otherwise the fragment's.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Factory provider for delegate-based Fragment ViewModels */
class LazyOwnerFactory2(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The first access runs the Lazy's initializer, and later calls reuse the same owner.
        val owner = ownerDelegate.value
        // For example, an owner that is a Fragment supplies its own factory, while an owner
        // implementing only ViewModelStoreOwner falls back to this fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

/*
 * Returns the ViewModelStore of a store owner that is resolved only when first needed.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Store provider for delegate-based Fragment ViewModels */
class LazyOwnerStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    /**
     * Reading the Lazy here means the owner producer runs on the first store request.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

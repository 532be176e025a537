/*
 * Chooses creation extras for a ViewModel whose store owner is resolved lazily, falling back from
 * the caller's extras to the owner's defaults and then to empty extras.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Creation extras for delegate-based Fragment ViewModels */
class LazyOwnerExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer always wins, and the owner delegate is then never read.
        extrasProducer?.invoke()?.let { return it }
        // Reading value initializes the Lazy on first use and reuses that owner afterwards.
        val owner = ownerDelegate.value
        // An owner that only implements ViewModelStoreOwner yields CreationExtras.Empty.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

/*
 * Supplies CreationExtras for a view model. It prefers extras from the caller, then the owner's
 * defaults, and otherwise an empty set.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class `WelcomeFragment$special$$inlined$viewModels$default$9`(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  public override operator fun invoke(): CreationExtras {
    // The early return happens only when a producer exists and gives a non-null value.
    extrasProducer?.invoke()?.let { 
      return it
    }
    val owner = ownerDelegate.value
    // Owners without HasDefaultViewModelProviderFactory fail the safe cast, so this falls back to
    // CreationExtras.Empty.
    return owner.let{ it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}

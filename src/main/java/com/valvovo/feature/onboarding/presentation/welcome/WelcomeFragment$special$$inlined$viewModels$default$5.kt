/*
 * Picks the factory used to create a view model. The owner's default factory is preferred, and the
 * fragment's own default factory is used when the owner has none.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class `WelcomeFragment$special$$inlined$viewModels$default$5`(
  private val thisViewModels: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  public override operator fun invoke(): ViewModelProvider.Factory {
    // This may be the first point where the lazy owner is resolved.
    val owner = ownerDelegate.value
    // For example, an owner lacking HasDefaultViewModelProviderFactory yields null from the cast,
    // so getDefaultViewModelProviderFactory of thisViewModels decides.
    return owner.let{ it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory ?: thisViewModels.getDefaultViewModelProviderFactory()
  }
}

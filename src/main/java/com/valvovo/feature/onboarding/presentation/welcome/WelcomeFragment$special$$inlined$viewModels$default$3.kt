/*
 * Supplies the ViewModelStore of a lazily resolved owner as a no-argument function, so nothing is
 * looked up before invoke.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class `WelcomeFragment$special$$inlined$viewModels$default$3`(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  /**
   * The first read of value resolves the owner, and later invocations reuse it.
   */
  public override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

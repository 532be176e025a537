/*
 * Wraps an owner producer as a no-argument function and calls it again on each invoke, so the
 * result is not cached here.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class `WelcomeFragment$special$$inlined$viewModels$default$2`(
  private val ownerProducer: Function0<ViewModelStoreOwner>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
  /**
   * Whatever the wrapped producer returns or throws passes straight through.
   */
  public override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}

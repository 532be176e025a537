/*
 * Returns the same fragment on every call, letting that fragment act as the default owner
 * candidate for view models.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class `WelcomeFragment$special$$inlined$viewModels$default$6`(
  private val thisViewModels: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
  public override operator fun invoke(): Fragment = thisViewModels
}

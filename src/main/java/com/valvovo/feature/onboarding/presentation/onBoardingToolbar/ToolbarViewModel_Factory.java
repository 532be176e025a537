/*
 * Creates ToolbarViewModel instances, which need no dependencies. get() builds a new one through
 * newInstance on each call. create() returns a single shared factory held in a lazily initialized
 * holder class.
 */
package com.valvovo.feature.onboarding.presentation.onBoardingToolbar;

import dagger.internal.Factory;

public final class ToolbarViewModel_Factory implements Factory<ToolbarViewModel> {
  @Override
  public ToolbarViewModel get() {
    return newInstance();
  }

  public static ToolbarViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToolbarViewModel newInstance() {
    return new ToolbarViewModel();
  }

  private static final class InstanceHolder {
    private static final ToolbarViewModel_Factory INSTANCE = new ToolbarViewModel_Factory();
  }
}

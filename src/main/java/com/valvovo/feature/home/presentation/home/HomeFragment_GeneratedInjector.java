package com.valvovo.feature.home.presentation.home;

/**
 * Entry point through which a Hilt component injects fields into a HomeFragment.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}

/*
 * Declares one method that takes a HomeFragment to inject into.
 */
package com.norvenex.fragments.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}

/*
 * Declares the hook a component calls to inject MainActivity's members.
 */
package com.valvovo.feature.main.presentation;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

/*
 * Declares the member-injection entry point through which a ComboDialog instance receives its
 * dependencies.
 */
package com.valvovo.feature.home.presentation.combo;

public interface ComboDialog_GeneratedInjector {
  void injectComboDialog(ComboDialog comboDialog);
}

/*
 * Declares the method that injects dependencies into an OtpDialog.
 */
package com.valvovo.feature.credit_topup.presentation;

public interface OtpDialog_GeneratedInjector {
  void injectOtpDialog(OtpDialog otpDialog);
}

/*
 * Declares the method that injects dependencies into a CreditTopUpSummaryDialog.
 */
package com.valvovo.feature.credit_topup.presentation;

public interface CreditTopUpSummaryDialog_GeneratedInjector {
  void injectCreditTopUpSummaryDialog(CreditTopUpSummaryDialog creditTopUpSummaryDialog);
}

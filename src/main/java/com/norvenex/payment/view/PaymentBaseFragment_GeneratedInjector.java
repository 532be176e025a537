package com.norvenex.payment.view;

/**
 * Lets the component fill PaymentBaseFragment's injected members.
 */
public interface PaymentBaseFragment_GeneratedInjector {
  void injectPaymentBaseFragment(PaymentBaseFragment paymentBaseFragment);
}

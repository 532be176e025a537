/*
 * Supplies CreditTopUpReceiptBuilder to Dagger through one shared factory object that holds no
 * state; each get call builds a fresh builder.
 */
package com.valvovo.feature.credit_topup.data.printer;

import dagger.internal.Factory;

public final class CreditTopUpReceiptBuilder_Factory implements Factory<CreditTopUpReceiptBuilder> {
  @Override
  public CreditTopUpReceiptBuilder get() {
    return newInstance();
  }

  public static CreditTopUpReceiptBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreditTopUpReceiptBuilder newInstance() {
    return new CreditTopUpReceiptBuilder();
  }

  /**
   * The holder class defers creating the shared factory until create first touches INSTANCE.
   */
  private static final class InstanceHolder {
    private static final CreditTopUpReceiptBuilder_Factory INSTANCE = new CreditTopUpReceiptBuilder_Factory();
  }
}

// Stand-in for the PAYable SDK (com.payable.sdk): callbacks of a sale.
package com.payable.sdk;

public interface PayableListener {

    /** Called before the sale is handed on; returning false stops it. */
    boolean onPaymentStart(PayableSale payableSale);

    void onPaymentSuccess(PayableSale payableSale);

    void onPaymentFailure(PayableSale payableSale);
}

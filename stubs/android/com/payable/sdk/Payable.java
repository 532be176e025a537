// Stand-in for the PAYable SDK (com.payable.sdk): the client that hands sales to the PAYable payment app, which is not on this device.
package com.payable.sdk;

import android.app.Activity;
import android.content.Intent;

public class Payable {

    private Payable() {
    }

    public static Payable createPayableClient(Activity activity, String clientId, String clientName, String apiKey) {
        return new Payable();
    }

    /**
     * The PAYable payment app is not there to take the sale, so a started sale fails at once,
     * unprocessed.
     */
    public void startPayment(PayableSale sale, PayableListener listener) {
        if (listener.onPaymentStart(sale)) {
            listener.onPaymentFailure(sale);
        }
    }

    /**
     * No sale reaches the PAYable app, so no result comes back to read here.
     */
    public void handleResponse(int requestCode, Intent data) {
    }
}

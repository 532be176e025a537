// Stand-in for the MiniPOS device SDK's CashDrawer: the cash drawer built into MiniPOS terminals.
// This is not such a terminal, so there is no drawer to open.
package com.minipos.device;

public class CashDrawer {

    public static CashDrawer newInstance() {
        return new CashDrawer();
    }

    /** Pulses drawer pin 2 for the given time in ms. */
    public void kickOutPin2(int time) {
        throw new IllegalStateException("No cash drawer on this device");
    }
}

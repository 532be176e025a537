// Stand-in for the A1088 terminal SDK's PrnDspA1088Activity: drives the terminal's built-in printer
// port and cash box. This is not that terminal, so the port is not there.
package a1088sdk;

public class PrnDspA1088Activity {

    /** Error code: the printer port does not exist. */
    private static final int ERR_NO_PORT = -2;

    /** Opens the cash box; 0 on success, a negative error code otherwise. */
    public int PRN_OpenCashbox() {
        return ERR_NO_PORT;
    }

    /** Closes the printer port; 0 on success, a negative error code otherwise. */
    public int PRN_Close() {
        return ERR_NO_PORT;
    }
}

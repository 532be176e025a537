// Stand-in for the DantSu ESC/POS library's EscPosConnectionException: thrown when the printer connection could not be opened or written to.
package com.dantsu.escposprinter.exceptions;

public class EscPosConnectionException extends Exception {
    public EscPosConnectionException(String message) {
        super(message);
    }
}

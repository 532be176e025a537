// Stand-in for the DantSu ESC/POS library's EscPosEncodingException: thrown when text could not be encoded in the printer's charset.
package com.dantsu.escposprinter.exceptions;

public class EscPosEncodingException extends Exception {
    public EscPosEncodingException(String message) {
        super(message);
    }
}

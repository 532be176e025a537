// Stand-in for the DantSu ESC/POS library's EscPosParserException: thrown when formatted text could not be parsed.
package com.dantsu.escposprinter.exceptions;

public class EscPosParserException extends Exception {
    public EscPosParserException(String message) {
        super(message);
    }
}

// Stand-in for the PAX DAL SDK's PrinterDevException: an error from the terminal's built-in printer.
package com.pax.dal.exceptions;

public class PrinterDevException extends Exception {
    public PrinterDevException(String message) {
        super(message);
    }
}

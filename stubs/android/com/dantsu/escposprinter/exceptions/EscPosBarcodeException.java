// Stand-in for the DantSu ESC/POS library's EscPosBarcodeException: thrown for a barcode that cannot
// be printed (this stand-in's formatted text has no barcode tag, so it never throws it).
package com.dantsu.escposprinter.exceptions;

public class EscPosBarcodeException extends Exception {
}

package com.norvenex.printers.pax.util;

/**
 * Text for the status code the PAX printer returns when a job ends.
 */
public class PrinterStatusUtil {

    public static String statusCode2Str(int status) {
        switch (status) {
            case 0:
                return "Success";
            case 1:
                return "Printer is busy";
            case 2:
                return "Out of paper";
            case 3:
                return "The format of print data packet error";
            case 4:
                return "Printer malfunctions";
            case 8:
                return "Printer over heats";
            case 9:
                return "Printer voltage is too low";
            case 240:
                return "Printing is unfinished";
            case 252:
                return "The printer has not installed font library";
            case 254:
                return "Data package is too long";
            default:
                return "Unknown error (" + status + ")";
        }
    }
}

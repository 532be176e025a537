/*
 * Holds Epson string constants and a disconnect interval value.
 */
package com.norvenex.printers.epson.utils;

public class Constants {

    public static final String EPSON = "EPSON";
    public static final String TCP = "TCP:";

    public static final int DISCONNECT_INTERVAL = 500;
}

/*
 * Carries one chunk of column text with the width it is padded to and its alignment code, read
 * back by ReceiptAlignUtils.
 */
package com.norvenex.printers.dantsu_printer.alignStrings;

public class StringAlignment {
    /**
     * format treats any code other than LEFT or CENTER as right-aligned.
     */
    public static final int LEFT = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;

    private String text;
    private int length;
    private int alignment;

    public StringAlignment(String text, int length, int alignment) {
        this.text = text;
        this.length = length;
        this.alignment = alignment;
    }

    public String getText() {
        return text;
    }

    public int getLength() {
        return length;
    }

    public int getAlignment() {
        return alignment;
    }
}

// Stand-in for the DantSu ESC/POS library's EscPosCharsetEncoding: the Java charset used to encode
// text and the ESC/POS code table number (ESC t n) that matches it on the printer.
package com.dantsu.escposprinter;

public class EscPosCharsetEncoding {

    private final String charsetName;
    private final int escPosCharsetId;

    public EscPosCharsetEncoding(String charsetName, int escPosCharsetId) {
        this.charsetName = charsetName;
        this.escPosCharsetId = escPosCharsetId;
    }

    String getCharsetName() {
        return charsetName;
    }

    /** ESC t n: select this code table. */
    byte[] getCommand() {
        return new byte[]{0x1B, 't', (byte) escPosCharsetId};
    }
}

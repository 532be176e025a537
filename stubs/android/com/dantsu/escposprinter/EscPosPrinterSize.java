// Stand-in for the DantSu ESC/POS library's EscPosPrinterSize: a printer's resolution, printable
// width and characters per line.
package com.dantsu.escposprinter;

public class EscPosPrinterSize {

    private final int printerDpi;
    private final float printerWidthMM;
    private final int printerNbrCharactersPerLine;

    public EscPosPrinterSize(int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) {
        this.printerDpi = printerDpi;
        this.printerWidthMM = printerWidthMM;
        this.printerNbrCharactersPerLine = printerNbrCharactersPerLine;
    }

    public int getPrinterDpi() {
        return printerDpi;
    }

    public float getPrinterWidthMM() {
        return printerWidthMM;
    }

    public int getPrinterNbrCharactersPerLine() {
        return printerNbrCharactersPerLine;
    }
}

/*
 * Carries everything one print job needs: the device connection, the paper size inherited from
 * EscPosPrinterSize, the receipt content set through addTextToPrint, and key values used to tag
 * log records. AsyncEscPosPrint reads it through the getters in doInBackground and hands it back
 * inside PrinterStatus.
 */
package com.norvenex.printers.dantsu_printer.async;

import android.graphics.Bitmap;

import com.dantsu.escposprinter.EscPosPrinterSize;
import com.dantsu.escposprinter.connection.DeviceConnection;

import java.util.List;

public class AsyncEscPosPrinter extends EscPosPrinterSize {
    private DeviceConnection printerConnection;
    private String[] textsToPrint;
    private List<String> stringList;
    private Bitmap receiptBitMap;
    private boolean openCashDrawer;
    private String logoPath;
    private Bitmap QR;
    private int receiptType;
    private String key = "";
    private String keyType = "";

    /**
     * textsToPrint starts as an empty array, while the receipt fields stay null until
     * addTextToPrint is called.
     */
    public AsyncEscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) {
        super(printerDpi, printerWidthMM, printerNbrCharactersPerLine);
        this.textsToPrint = new String[0];
        this.printerConnection = printerConnection;
    }

    public DeviceConnection getPrinterConnection() {
        return this.printerConnection;
    }

    public AsyncEscPosPrinter setTextsToPrint(String[] textsToPrint) {
        this.textsToPrint = textsToPrint;

        return this;
    }
    /**
     * Replaces all receipt content in one call and returns this for chaining; bmp is used in
     * graphic mode and text in text mode, and a null logoPath or qr skips that part.
     */
    public AsyncEscPosPrinter addTextToPrint(List<String> text, Bitmap bmp, boolean openCashDrawer, String logoPath, Bitmap qr, int receiptType) {

        System.out.println("_stringList_ "+text);
        this.stringList = text;
        this.receiptBitMap = bmp;
        this.openCashDrawer = openCashDrawer;
        this.logoPath = logoPath;
        this.QR = qr;
        this.receiptType = receiptType;

        return this;
    }

    public String[] getTextsToPrint() {
        return textsToPrint;
    }

    public List<String> getStringList() {
        return stringList;
    }

    public Bitmap getReceiptBitMap() {
        return receiptBitMap;
    }

    public boolean isOpenCashDrawer() {
        return openCashDrawer;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public Bitmap getQR() {
        return QR;
    }

    /**
     * Takes keyType before key; both default to empty strings when this is never called.
     */
    public void setKey(String keyType, String key) {
        this.key = key;
        this.keyType = keyType;
    }

    public String getKey() {
        return key;
    }

    public String getKeyType() {
        return keyType;
    }
}

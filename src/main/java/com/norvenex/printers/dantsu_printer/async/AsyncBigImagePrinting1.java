/*
 * Prints a whole receipt as raster images over an ESC/POS connection on a background thread, then
 * reports through onSuccess or onError on the main thread. doInBackground ignores its arguments
 * and works from the constructor fields. It opens and resets the printer and centres the optional
 * logo and QR image to the paper width. It then joins logo, receipt, QR and feed text into one
 * byte array, sends it with a single printImage call and optionally kicks the cash drawer.
 * Subclasses supply the two callbacks.
 */
package com.norvenex.printers.dantsu_printer.async;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.dantsu.escposprinter.EscPosPrinterCommands;
import com.dantsu.escposprinter.connection.DeviceConnection;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.util.Utility;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public abstract class AsyncBigImagePrinting1 extends AsyncTask<AsyncEscPosPrinter, Integer, Boolean>{

    private final String TAG = "AsyncBigImagePrinting1";

    private DeviceConnection printerConnection;
    private Bitmap receiptBitMap;
    private Bitmap QR;
    private String imagePath;
    private boolean openCashDrawer;
    private ExternalPrinterAdapter externalPrinterAdapter;

    public AsyncBigImagePrinting1(DeviceConnection printerConnection, Bitmap bitmap, Bitmap QR, String imagePath, boolean openCashDrawer, ExternalPrinterAdapter externalPrinterAdapter) {
        this.printerConnection = printerConnection;
        this.receiptBitMap = bitmap;
        this.QR = QR;
        this.imagePath = imagePath;
        this.openCashDrawer = openCashDrawer;
        this.externalPrinterAdapter = externalPrinterAdapter;
    }

    @Override
    protected Boolean doInBackground(AsyncEscPosPrinter... asyncEscPosPrinters) {
        Log.d(TAG, "_printing_ BIG_IMAGE_PRINTING");
        // With no connection the task ends at once with false, so onError runs.
        if (printerConnection == null) {
            return false;
        }

        // Any exception below disconnects and returns false; a null receipt bitmap is not an error
        // and still reports success.
        try {

            // Create printer instance
            EscPosPrinterCommands printerCommands = new EscPosPrinterCommands(printerConnection);

            // Connect to printer
            printerCommands.connect();
            Log.d(TAG, "Printer connected");

            // Initial wake up command
            printerConnection.write(new byte[]{});
            // Reset printer
            printerCommands.reset();
            Thread.sleep(100);

            // Send wake up command after connection
            printerConnection.write(new byte[]{});

            printerConnection.send();
            Thread.sleep(100);
            // load logo
            Bitmap logo = PrinterCommonMethods.getLogo(imagePath);
            int printerWidth = PrinterCommonMethods.getPaperWidth(externalPrinterAdapter);

            if (logo != null) {
                logo = PrinterCommonMethods.centerPrintPicture(logo, logo.getWidth(), logo.getHeight(), printerWidth);
            }
            // The QR field itself is overwritten with the centred copy.
            if (QR != null) {
                QR = PrinterCommonMethods.centerPrintPicture(QR, QR.getWidth(), QR.getHeight(), printerWidth);
            }

            Log.d (TAG, "before Printing start");
            if (receiptBitMap != null) {

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Round-tripping through JPEG and decoding as RGB_565 gives a bitmap without an
                // alpha channel before it is turned into printer bytes.
                receiptBitMap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDensity = 100;
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);


                byte[] logoByte = null, bitmapBytes = null, QrByte = null;

                if (logo != null) {
                    logoByte = EscPosPrinterCommands.bitmapToBytes(logo, false);
                }


                if (QR != null) {
                    bitmapBytes = EscPosPrinterCommands.bitmapToBytes(QR, false);

                    // The buffer is three bytes longer than the image data and putting an empty
                    // array writes nothing, so the QR bytes end with three zero bytes.
                    ByteBuffer buffer = ByteBuffer.allocate(bitmapBytes.length + 3);
                    buffer.put(bitmapBytes);
                    buffer.put(new byte[]{});

                    QrByte = buffer.array();
                }
                byte[] text = EscPosPrinterCommands.bitmapToBytes(bitmap, false);

                // The feed setting is turned into text and then into bytes in the platform default
                // charset, so it reaches the printer as characters after the images.
                byte[] printerFeed = (Utility.getPrinterFeed(externalPrinterAdapter) + "").getBytes();
                byte[] emptyData = new byte[]{};
                byte[] image;

                // size must equal exactly what is put below under the same conditions: receipt,
                // optional logo, optional QR with its padding, feed bytes and three more bytes,
                // which stay zero because emptyData is empty. A mismatch would make a put overflow
                // the buffer.
                int size = text.length;
                if (logoByte == null) {
                    size += 0;
                } else {
                    size += logoByte.length;
                }

                if (bitmapBytes == null) {
                    size += 0;
                } else size += QrByte.length;

                size += printerFeed.length;
                size += 3;

                ByteBuffer buffer = ByteBuffer.allocate(size);

                // The order of the puts sets the print order: logo, receipt, QR, then feed.
                if (logoByte != null) {
                    buffer.put(logoByte);
                }


                buffer.put(text);

                if (bitmapBytes != null) {
                    buffer.put(QrByte);
                }
                buffer.put(printerFeed);
                buffer.put(emptyData);
                image =  buffer.array();
                printerCommands.printImage(image);
                Thread.sleep(500); // Wait for print completion
                // Open cash drawer if enabled
                if (openCashDrawer) {
                    try {
                        Log.d(TAG, "Opening cash drawer");
                        // A drawer failure is only logged; the print still counts as successful.
                        printerConnection.write(externalPrinterAdapter.drawerCommand());
                        printerConnection.send(100);
                    } catch (Exception e) {
                        Log.e(TAG, "Failed to open cash drawer: " + e.getMessage());
                    }
                }
            } else {
                Log.d(TAG, "Receipt bitmap null");
            }
            printerCommands.disconnect();
        } catch (Exception e) {
            Log.d(TAG, "bigImagePrinting: printer__ " + e.toString());
            printerConnection.disconnect();
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean printSuccess) {
        super.onPostExecute(printSuccess);
        if (printSuccess) {
            onSuccess();
        } else {
            onError();
        }
    }

    public abstract void onSuccess();

    public abstract void onError();
}

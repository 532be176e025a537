/*
 * Renders a receipt as one PAX page image and prints it on a PAX terminal printer. The constructor
 * calls run, which creates the page, gets the DAL printer and adds a blank first line, and then
 * createRceipt, which adds the logo, receipt bitmap and QR centred in that order and skips any
 * that are null. When cashDrawer is 1, the drawer opens during construction, before anything is
 * printed. printSlip renders the page 570 pixels wide and prints it on a worker thread, then
 * reports the status string or error text to onFinished on the main thread.
 */
package com.norvenex.printers.pax;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.pax.dal.IDAL;
import com.pax.dal.IPrinter;
import com.pax.dal.exceptions.PrinterDevException;
import com.pax.gl.page.IPage;
import com.pax.gl.page.PaxGLPage;
import com.pax.neptunelite.api.NeptuneLiteUser;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.pax.util.PrinterStatusUtil;

public abstract class PAXReceiptPrinter {

    private final Bitmap bitmapQR;
    private final int width = 570;
    private final Context context;
    private PaxGLPage iPaxGLPage;
    private int cashDrawer;
    /**
     * Static, so all instances share it, and a DAL obtained earlier stays in place if a later
     * getDal call throws.
     */
    private static IDAL dal;
    private IPrinter printer;
    private final String hPath;
    private IPage page;
    private final Bitmap receiptBitmap;
    public static final int TEXT_STYLE_NORMAL = 0;
    public static final int TEXT_STYLE_BOLD = 1;
    public static final int TEXT_STYLE_UNDERLINE = 2;
    public static final float FONT_WEIGHT = 1f;
    public static final float FONT_WEIGHT_LARGE = 2f;

    public static final int FONT_SMALL = 24;
    public static final int FONT_NORMAL = 26;
    public static final int FONT_BIG = 28;
    public static final int FONT_BIGGEST = 36;
    public abstract void onFinished(String msg);

    public PAXReceiptPrinter(Context context, int cashDrawer, String hPath, Bitmap receiptBitmap, Bitmap bitmapQR) {
        this.context = context;
        this.cashDrawer = cashDrawer;
        this.receiptBitmap = receiptBitmap;
        this.hPath = hPath;
        this.bitmapQR = bitmapQR;
        // run must come before createRceipt because run creates the page that buildPage adds to.
        run();
        createRceipt();
    }

    public void run() {
        iPaxGLPage = PaxGLPage.getInstance(context);
        page = iPaxGLPage.createPage();
        try {
            // A failure here is swallowed, leaving printer null when dal is also null.
            dal = NeptuneLiteUser.getInstance().getDal(context);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        if (dal != null)
            printer = dal.getPrinter();
        // Each page starts with a blank line at the normal font size.
        page.addLine().addUnit(" ", FONT_NORMAL);
    }

    private void createRceipt(){
        Bitmap logoImage = PrinterCommonMethods.getLogo(hPath);
        if (logoImage != null) {
            buildPage(logoImage);
        }
        if (receiptBitmap != null) {
            buildPage(receiptBitmap);
        }

        if (bitmapQR != null) {
            buildPage(bitmapQR);
        }
        if(cashDrawer == 1){
            openCashDrawer();
        }
    }

    private void buildPage(String line){
        page.addLine().addUnit(page.createUnit().setText(line).setAlign(IPage.EAlign.CENTER).setFontSize(FONT_SMALL).setTextStyle(TEXT_STYLE_NORMAL).setWeight(FONT_WEIGHT));
    }
    private void buildPage(Bitmap bitmap) {
        page.addLine().addUnit(bitmap, IPage.EAlign.CENTER);
    }

    public void printSlip(){
        // The bitmap is rendered on the calling thread before the worker starts.
        final Bitmap pageBitmap = iPaxGLPage.pageToBitmap(page, width);
        Thread threadA = new Thread(() -> {
            try {
                printer.init();
                printer.setGray(4);
                printer.printBitmap(pageBitmap);
                // no cutter available: feed paper instead
                if (getCutMode() == -1) {
                    printer.step(130);
                }
                // The returned status code is turned into the text that onFinished receives.
                int ret = printer.start();
                // getCutMode also returns -1 when the query throws, so a failed query feeds paper
                // instead of cutting.
                if (getCutMode() != -1)
                    printer.cutPaper(0);
                // onFinished always runs on the main thread. If anything above throws, it gets the
                // error's text instead of a status.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> onFinished(PrinterStatusUtil.statusCode2Str(ret)));
            } catch (Exception | NoClassDefFoundError e) {
                e.fillInStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> onFinished(e.toString()));
            }
        });
        threadA.start();
        try {
            // Blocks the caller until printing ends; if the caller is the main thread, the posted
            // onFinished runs only after printSlip returns.
            threadA.join();
        } catch (InterruptedException e) {
            e.fillInStackTrace();
        }
    }

    /**
     * -1 means no cutter and is also the result when the printer raises PrinterDevException.
     */
    public int getCutMode() {
        int cutMode = -1;
        try {
            cutMode = printer.getCutMode();
        } catch (PrinterDevException ignore) {
            // cut mode unavailable, -1 is returned
        }
        return cutMode;
    }

    /**
     * Does nothing without a DAL; any exception or missing class is swallowed, so a failed opening
     * is never reported.
     */
    public void openCashDrawer(){
        try {
            if (dal!=null)
                dal.getCashDrawer().open();
        } catch (Exception | NoClassDefFoundError e) {
            e.fillInStackTrace();
        }
    }
}

/*
 * Wraps the Epson ePOS2 SDK `Printer` behind one lazily created shared instance that queues
 * receipt commands and sends them to a network printer. `init` must run first: it stores the
 * context and address and builds the `Printer`, and until then every public command returns false.
 * The add methods (text, feed, cut, image, pulse) only append to the SDK command buffer.
 * `printData` then connects, sends the buffer and returns. Completion arrives asynchronously in
 * `onPtrReceive`, which turns the status into a message for the callback listener and disconnects
 * on a background thread.
 */
package com.norvenex.printers.epson;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.epson.msgHandler.DisplayMessage;
import com.norvenex.printers.print_string_utils.ReceiptBuildUtils;

import dranetia.NCPOS.R;

/**
 * Registered as the receive listener of the `Printer` it creates, so finished jobs are reported
 * back to `onPtrReceive`.
 */
public class EpsonPrinterHelper implements ReceiveListener {
    private static final String TAG = "EpsonPrinterHelper";

    /**
     * Address passed to `Printer.connect`, set by `init` and read each time a connection is
     * opened.
     */
    private String IP_ADDRESS;

    /**
     * Single shared helper, so printer, context, address and listener set by one caller are seen
     * by every other caller.
     */
    private static EpsonPrinterHelper instance;

    private Context mContext = null;
    private Printer mPrinter = null;
    private EpsonCallbackListener callbackListener;
    DisplayMessage displayMessage;

    /**
     * Supplies the library code handed to the `Printer` constructor.
     */
    private ExternalPrinterAdapter externalPrinter;

    private EpsonPrinterHelper() {}

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test stops two threads that both saw null from each building one.
     */
    public static EpsonPrinterHelper getInstance() {
        if (instance == null) {
            synchronized (EpsonPrinterHelper.class) {
                if (instance == null) {
                    instance = new EpsonPrinterHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces all per-printer state on the shared instance, so a second call switches every
     * caller to the new context, address and printer. The context must be an `Activity` because
     * callbacks cast it to post work to the UI thread.
     */
    public void init(Context context, String ipAddress, ExternalPrinterAdapter printer) {
        mContext = context;
        IP_ADDRESS = ipAddress;
        externalPrinter = printer;
        displayMessage = new DisplayMessage();
        initializeObject();
    }

    /**
     * If the constructor throws, the exception is shown and `mPrinter` keeps its previous value,
     * which is null on the first call. Only a printer that was successfully built gets this helper
     * as its listener.
     */
    private boolean initializeObject() {
        try {
            mPrinter = new Printer(externalPrinter.libraryCode,Printer.MODEL_ANK,mContext);
        } catch (Exception e) {
            Log.d(TAG, "_showException_ 1: "+e.toString());
            displayMessage.showException(e, "Printer", mContext);
            return false;
        }

        mPrinter.setReceiveEventListener(this);

        return true;
    }

    /**
     * Returns exactly what `printData` returns; the buffered commands must already have been
     * added.
     */
    public boolean runPrintReceiptSequence() {
        if (!printData()) {
            return false;
        }
        return true;
    }

    /**
     * The same font size scales both width and height, and styling is reset to plain first color.
     * On failure the whole command buffer is cleared, not just this text, so earlier queued lines
     * are lost and the caller gets false.
     */
    public boolean printTextLeftAlign(String text, int fontSize) {
        if (mPrinter == null) {
            return false;
        }
        try {
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            mPrinter.addTextSize(fontSize, fontSize);
            mPrinter.addTextStyle(Printer.FALSE, Printer.FALSE, Printer.FALSE, Printer.COLOR_1);
            mPrinter.addText(text);
        } catch (Epos2Exception e) {
            mPrinter.clearCommandBuffer();
            Log.d(TAG, "_showException_ 2: "+e.toString());
            displayMessage.showException(e, text, mContext);
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean addFeedLine(int lineCount) {
        if (mPrinter == null) {
            return false;
        }
        try {
            mPrinter.addFeedLine(lineCount);
        } catch (Epos2Exception e) {
            // Returns true even when adding failed, after the whole buffer has been cleared. The
            // same holds for cutPaper, openCashBox and sendText. Only printTextLeftAlign and
            // addImage report false.
            mPrinter.clearCommandBuffer();
            Log.d(TAG, "_showException_ 3: "+e.toString());
            displayMessage.showException(e, "feedLine", mContext);
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Queues a cut that feeds paper before cutting.
     */
    public boolean cutPaper() {
        if (mPrinter == null) {
            return false;
        }
        try {
            mPrinter.addCut(Printer.CUT_FEED);
        } catch (Epos2Exception e) {
            mPrinter.clearCommandBuffer();
            Log.d(TAG, "_showException_ 4: "+e.toString());
            displayMessage.showException(e, "addCut", mContext);
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Queues the whole bitmap, from its top-left corner at full width and height, as dithered
     * monochrome after switching to centered alignment. Like text, a failure wipes the entire
     * buffer and returns false.
     */
    public boolean addImage(Bitmap bitmap) {
        if (mPrinter == null) {
            return false;
        }
        try {
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            mPrinter.addImage(bitmap, 0, 0,
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    Printer.COLOR_1,
                    Printer.MODE_MONO,
                    Printer.HALFTONE_DITHER,
                    Printer.PARAM_DEFAULT,
                    Printer.COMPRESS_AUTO);
        } catch (Epos2Exception e) {
            mPrinter.clearCommandBuffer();
            Log.d(TAG, "_showException_ 5: "+e.toString());
            displayMessage.showException(e, "addImage", mContext);
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Unlike `openCashBox`, which only queues the pulse, this queues it and immediately connects
     * and sends, so any commands already in the buffer are sent along with it.
     */
    public boolean openCashDrawer() {
        if (mPrinter == null) {
            return false;
        }
        try {
            mPrinter.addPulse(Printer.PARAM_DEFAULT,Printer.PARAM_DEFAULT);

            if (!connectPrinter()) {
                mPrinter.clearCommandBuffer();
                return false;
            }

            try {
                // Catches every exception type, so send failures return false; the outer catch
                // only handles an `Epos2Exception` thrown by `addPulse`.
                mPrinter.sendData(Printer.PARAM_DEFAULT);
            } catch (Exception e) {
                mPrinter.clearCommandBuffer();
                Log.d(TAG, "_showException_ 6: "+e.toString());
                displayMessage.showException(e, "sendData", mContext);
                try {
                    // The connection is closed here because no receive callback will follow a
                    // failed send to trigger the usual disconnect.
                    mPrinter.disconnect();
                } catch (Exception ex) {
                    // Do nothing
                }
                return false;
            }
        } catch (Epos2Exception e) {
            mPrinter.clearCommandBuffer();
            Log.d(TAG, "_showException_ 7: "+e.toString());
            displayMessage.showException(e, "cashDrawer", mContext);
            e.printStackTrace();
        }

        return true;
    }


    /**
     * Only appends the drawer pulse; it reaches the printer with the next `printData`.
     */
    public boolean openCashBox() {
        if (mPrinter == null) {
            return false;
        }
        try {
            mPrinter.addPulse(Printer.PARAM_DEFAULT,Printer.PARAM_DEFAULT);

        } catch (Epos2Exception e) {
            mPrinter.clearCommandBuffer();
            Log.d(TAG, "_showException_ 8: "+e.toString());
            displayMessage.showException(e, "addCut", mContext);
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Connects and sends the queued buffer. A true result means the data was handed to the SDK,
     * not that printing finished; the outcome comes later through `onPtrReceive`. If the
     * connection fails, the buffer is cleared, so the receipt must be rebuilt before retrying.
     */
    public boolean printData() {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter()) {
            mPrinter.clearCommandBuffer();
            return false;
        }

        try {
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            mPrinter.clearCommandBuffer();
            Log.d(TAG, "_showException_ 10: "+e.toString());
            displayMessage.showException(e, "sendData", mContext);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        return true;
    }

    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {

        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {

                if (callbackListener != null) {
                    // An empty string means `makeErrorMessage` found no error flag set.
                    callbackListener.onCallbackEvent(makeErrorMessage(status));
                }

                Log.d(TAG, "run_epsonPrint_: " +
                        "\n getConnection - "+status.getConnection() +
                        "\n getErrorStatus - "+status.getErrorStatus() +
                        "\n getPaper - "+status.getPaper() +
                        "\n getCoverOpen - "+status.getCoverOpen() +
                        "\n getPaperFeed - "+status.getPaperFeed() +
                        "\n getDrawer - "+status.getDrawer() +
                        "\n getBuzzer - "+status.getBuzzer() +
                        "\n getBatteryLevel - "+status.getBatteryLevel() + "\n");

                // Disconnecting may block and retry while the printer is still busy, so it runs
                // off the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        disconnectPrinter();
                    }
                }).start();
            }
        });
    }


    //--------------------------------------------------------------------------------------------//

    private boolean connectPrinter() {
        if (mPrinter == null) {
            return false;
        }

        try {
            // An empty address skips `connect` entirely and only shows a toast. A null address
            // would throw, which the catch turns into false.
            if (!IP_ADDRESS.isEmpty()) {
                mPrinter.connect(IP_ADDRESS, Printer.PARAM_DEFAULT);
            } else {
                Toast.makeText(mContext, "IP should not be empty", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.d(TAG, "_showException_ 11: "+e.toString());
            return false;
        }

        return true;
    }

    /**
     * Keeps retrying the disconnect for as long as the printer is still processing a job. Any
     * other error is logged on the UI thread and ends the loop, so the command buffer is cleared
     * in both cases.
     */
    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

        while (true) {
            try {
                mPrinter.disconnect();
                break;
            } catch (final Exception e) {
                if (e instanceof Epos2Exception) {
                    //Note: If printer is processing such as printing and so on, the disconnect API returns ERR_PROCESSING.
                    if (((Epos2Exception) e).getErrorStatus() == Epos2Exception.ERR_PROCESSING) {
                        try {
                            Thread.sleep(500);
                        } catch (Exception ex) {
                        	// Do nothing
                        }
                    } else {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public synchronized void run() {
                                Log.d(TAG, "_showException_ 12: "+e.toString());
                            }
                        });
                        break;
                    }
                } else {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public synchronized void run() {
                            Log.d(TAG, "_showException_ 13: "+e.toString());
                        }
                    });
                    break;
                }
            }
        }

        mPrinter.clearCommandBuffer();
    }

    /**
     * Builds the softer status notices, separate from the errors in `makeErrorMessage`: paper near
     * its end, low battery, paper-taken sensor states and lost connection. Matching strings are
     * joined with no separator, in the order of the checks.
     */
    private String displayPrinterWarnings(PrinterStatusInfo status) {
        String warningsMsg = "";

        if (status == null) {
            return "";
        }

        if (status.getPaper() == Printer.PAPER_NEAR_END) {
            warningsMsg += mContext.getString(R.string.epson_printer_helper_handlingmsg_warn_receipt_near_end);
        }

        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_1) {
            warningsMsg += mContext.getString(R.string.epson_printer_helper_handlingmsg_warn_battery_near_end);
        }

        // 0: paper detected by the paper taken sensor
        if (status.getPaperTakenSensor() == 0) {
            warningsMsg += mContext.getString(R.string.epson_printer_helper_handlingmsg_warn_detect_paper);
        }

        // 2: paper taken sensor state unknown
        if (status.getPaperTakenSensor() == 2) {
            warningsMsg += mContext.getString(R.string.epson_printer_helper_handlingmsg_warn_detect_unknown);
        }

        if (status.getConnection() == Printer.FALSE) {
            warningsMsg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_no_response);
        }

        return warningsMsg;
    }

    /**
     * Appends one localized string per error condition found, with no separators, so the result
     * depends on how the resources are punctuated. For example, a cover that is open on a printer
     * out of paper gives the cover-open text followed by the receipt-end text. A null status or no
     * set flags gives "".
     */
    private String makeErrorMessage(PrinterStatusInfo status) {
        String msg = "";

        if (status == null) {
            return "";
        }

        if (status.getOnline() == Printer.FALSE) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_offline);
        }
        if (status.getConnection() == Printer.FALSE) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_no_response);
        }
        if (status.getCoverOpen() == Printer.TRUE) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_cover_open);
        }
        if (status.getPaper() == Printer.PAPER_EMPTY) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_receipt_end);
        }
        if (status.getPaperFeed() == Printer.TRUE || status.getPanelSwitch() == Printer.SWITCH_ON) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_paper_feed);
        }
        // A mechanical or autocutter error adds two strings: the autocutter text and the text
        // asking for recovery.
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_autocutter);
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_unrecover);
        }
        // The overheat cases add a shared overheat string plus one naming the part, so head
        // overheat gives the overheat text then the head text.
        if (status.getErrorStatus() == Printer.AUTORECOVER_ERR) {
            if (status.getAutoRecoverError() == Printer.HEAD_OVERHEAT) {
                msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_overheat);
                msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_head);
            }
            if (status.getAutoRecoverError() == Printer.MOTOR_OVERHEAT) {
                msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_overheat);
                msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_motor);
            }
            if (status.getAutoRecoverError() == Printer.BATTERY_OVERHEAT) {
                msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_overheat);
                msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_battery);
            }
            if (status.getAutoRecoverError() == Printer.WRONG_PAPER) {
                msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_wrong_paper);
            }
        }
        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_0) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_battery_real_end);
        }
        if (status.getRemovalWaiting() == Printer.REMOVAL_WAIT_PAPER) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_wait_removal);
        }
        if (status.getUnrecoverError() == Printer.HIGH_VOLTAGE_ERR ||
                status.getUnrecoverError() == Printer.LOW_VOLTAGE_ERR) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_voltage);
        }

        return msg;
    }

    /**
     * Detaches the listener and drops the printer reference without disconnecting. Afterward every
     * command returns false until `init` is called again.
     */
    public void finalizeObject() {
        if (mPrinter == null) {
            return;
        }

        mPrinter.setReceiveEventListener(null);

        mPrinter = null;
    }

    /**
     * Only `SIZE_1` and `SIZE_DIVIDER` map to 1; every other size, including null, maps to 2.
     */
    private int getTextSize(ReceiptBuildUtils.TextSize textSize) {
        if (textSize != ReceiptBuildUtils.TextSize.SIZE_1 && textSize != ReceiptBuildUtils.TextSize.SIZE_DIVIDER) {
            return 2;
        }
        return 1;
    }

    /**
     * Always prints centered, whatever the caller's layout; the size affects width only, through
     * `sendText`.
     */
    public void printColumns(String line, ReceiptBuildUtils.TextSize textSize, ReceiptBuildUtils.TextColor textColor) {
        sendText(line, getTextSize(textSize), textColor, Printer.ALIGN_CENTER);
    }

    /**
     * Height is fixed at 1 while width takes `textSize`, so size 2 prints double-wide characters
     * at normal height. On failure the buffer is cleared and the error shown.
     */
    private boolean sendText(String line, int textSize, ReceiptBuildUtils.TextColor textColor, int alignment) {
        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.addTextAlign(alignment);
            mPrinter.addTextSize(textSize, 1);
            mPrinter.addTextStyle(Printer.FALSE,
                    Printer.FALSE,
                    Printer.FALSE,
                    getColor(textColor));
            mPrinter.addText(line);
            Log.d(TAG, "_sendText_ " + line);
        } catch (Epos2Exception e) {
            mPrinter.clearCommandBuffer();
            displayMessage.showException(e, line, mContext);
            Log.d(TAG, "_sendText_ "+e.toString() + " - " + line);
        }


        return true;
    }

    /**
     * Any value other than the first three colors, null included, falls through to `COLOR_4`.
     */
    private int getColor(ReceiptBuildUtils.TextColor color) {
        if (ReceiptBuildUtils.TextColor.COLOR_1 == color) {
            return Printer.COLOR_1;
        } else if (ReceiptBuildUtils.TextColor.COLOR_2 == color) {
            return Printer.COLOR_2;
        } else if (ReceiptBuildUtils.TextColor.COLOR_3 == color) {
            return Printer.COLOR_3;
        } else {
            return Printer.COLOR_4;
        }
    }

    /**
     * Can be set before or after `init`. The receive callback checks for null, so leaving it unset
     * only skips the status message.
     */
    public void setCallbackListener(EpsonCallbackListener epsonCallbackListener) {
        this.callbackListener = epsonCallbackListener;
    }
}

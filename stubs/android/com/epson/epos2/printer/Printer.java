// Stand-in for the Epson ePOS2 SDK's Printer: builds a print job and sends it to an Epson printer.
// No Epson printer is reachable here: connect() fails with an error status, and so do the calls
// that need a connection (beginTransaction, endTransaction, sendData).
package com.epson.epos2.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.epson.epos2.Epos2Exception;

public class Printer {

    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int PARAM_DEFAULT = -2;

    public static final int MODEL_ANK = 0;

    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;

    public static final int COLOR_1 = 1;
    public static final int COLOR_2 = 2;
    public static final int COLOR_3 = 3;
    public static final int COLOR_4 = 4;
    public static final int MODE_MONO = 0;
    public static final int HALFTONE_DITHER = 0;
    public static final int COMPRESS_AUTO = 2;
    public static final int CUT_FEED = 1;

    public static final int PAPER_NEAR_END = 1;
    public static final int PAPER_EMPTY = 2;
    public static final int SWITCH_ON = 1;
    public static final int BATTERY_LEVEL_0 = 0;
    public static final int BATTERY_LEVEL_1 = 1;
    public static final int REMOVAL_WAIT_PAPER = 0;

    public static final int MECHANICAL_ERR = 0;
    public static final int AUTOCUTTER_ERR = 1;
    public static final int UNRECOVER_ERR = 2;
    public static final int AUTORECOVER_ERR = 3;
    public static final int HEAD_OVERHEAT = 0;
    public static final int MOTOR_OVERHEAT = 1;
    public static final int BATTERY_OVERHEAT = 2;
    public static final int WRONG_PAPER = 3;
    public static final int HIGH_VOLTAGE_ERR = 1;
    public static final int LOW_VOLTAGE_ERR = 2;

    /** Error status for "the printer could not be reached". */
    private static final int ERR_CONNECT = 2;

    public Printer(int series, int lang, Context context) throws Epos2Exception {
    }

    public void setReceiveEventListener(ReceiveListener listener) {
        // No job ever completes here, so the listener is never called.
    }

    public void connect(String target, int timeout) throws Epos2Exception {
        // No Epson printer at any target here.
        throw new Epos2Exception(ERR_CONNECT);
    }

    public void disconnect() throws Epos2Exception {
        // Never connected, so there is nothing to close.
    }

    public void beginTransaction() throws Epos2Exception {
        throw new Epos2Exception(ERR_CONNECT);
    }

    public void endTransaction() throws Epos2Exception {
        throw new Epos2Exception(ERR_CONNECT);
    }

    public void sendData(int timeout) throws Epos2Exception {
        throw new Epos2Exception(ERR_CONNECT);
    }

    // The commands below would be sent by sendData, which cannot reach a printer; they are dropped.

    public void clearCommandBuffer() {
    }

    public void addTextAlign(int align) throws Epos2Exception {
    }

    public void addTextSize(int width, int height) throws Epos2Exception {
    }

    public void addTextStyle(int reverse, int underline, int bold, int color) throws Epos2Exception {
    }

    public void addText(String text) throws Epos2Exception {
    }

    public void addFeedLine(int lines) throws Epos2Exception {
    }

    public void addCut(int type) throws Epos2Exception {
    }

    public void addPulse(int drawer, int time) throws Epos2Exception {
    }

    public void addImage(Bitmap data, int x, int y, int width, int height, int color, int mode,
                         int halftone, double brightness, int compress) throws Epos2Exception {
    }
}

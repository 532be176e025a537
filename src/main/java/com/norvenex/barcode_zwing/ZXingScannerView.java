package com.norvenex.barcode_zwing;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeView;

/**
 * A camera view that reads one barcode at a time and hands it to its ResultHandler. After a
 * result it waits until resumeCameraPreview asks for the next code.
 */
public class ZXingScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final BarcodeView barcodeView;
    private ResultHandler resultHandler;

    public ZXingScannerView(Context context) {
        super(context);
        barcodeView = new BarcodeView(context);
        addView(barcodeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void stopCamera() {
        barcodeView.stopDecoding();
        barcodeView.pause();
    }

    /** Shows the camera again and reads the next barcode for handler. */
    public void resumeCameraPreview(ResultHandler handler) {
        this.resultHandler = handler;
        barcodeView.resume();
        barcodeView.decodeSingle(result -> {
            if (resultHandler != null) {
                resultHandler.handleResult(result.getResult());
            }
        });
    }
}

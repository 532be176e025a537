/*
 * Shows a full-screen dialog that runs a continuous camera barcode scan and hands the first
 * decoded text to the subclass through getBarcode, then pauses the scanner and closes. onCreate
 * builds the window and must run initViews before initObjects and initListeners, since both use
 * the views it looks up. initObjects starts decoding with the shared callback. The flash and
 * front/back camera toggles keep their state in two boolean fields and hide their buttons when the
 * device lacks the feature. Each exit path (stop, hide, dismiss) pauses the scanner view.
 */
package com.norvenex.barcode_zwing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.util.Arrays;
import java.util.List;

import dranetia.NCPOS.R;

import static com.google.zxing.BarcodeFormat.*;

/**
 * Subclasses only have to implement getBarcode. The constructor takes an Activity because
 * initQrBarCode reads scan options from that activity's intent.
 */
public abstract class DialogBarcodeScanner extends Dialog {

    /**
     * Both flags start false in initObjects and change only in the toggle methods, so they hold
     * the last requested state rather than one read back from the camera.
     */
    private boolean isFlashOn;
    private boolean isCameraFront;
    private DecoratedBarcodeView decoratedBarcodeView;
    private ImageView backButton;
    private Button buttonReScanBarCode;
    private ImageButton buttonToggleFlash;// toggle flashlight
    private ImageButton buttonToggleCamera;// toggle camera
    /**
     * Log tag used when a decoded value is logged in the callback.
     */
    private static final String QR_TAG = "ScanQRActivity";
    private static final String FLASH_STATE = "FLASH_STATE";
    private String barCode;
    private ListView list;
    private TextView text;
    /**
     * Holds the custom toast layout inflated at the end of onCreate; text points at its label.
     */
    private View layout;


    /**
     * context and activity refer to the same Activity given to the constructor. activity is kept
     * typed so that getIntent can be called on it.
     */
    private final Context context;
    private final Typeface face;
    private final Activity activity;

    /**
     * Each close path calls the superclass first and then pauses the scanner, so the camera
     * preview does not keep running behind a closed dialog. These overrides rely on onCreate
     * having already assigned decoratedBarcodeView.
     */
    @Override
    protected void onStop() {
        super.onStop();
        decoratedBarcodeView.pause();
    }

    @Override
    public void hide() {
        super.hide();
        decoratedBarcodeView.pause();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        decoratedBarcodeView.pause();
    }

    public DialogBarcodeScanner(Activity context) {
        // Uses a full-screen light theme without an action bar, so the scanner can use the whole
        // screen.
        super(context, android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
        this.context = context;
        this.activity = context;
        // The font is loaded once here and is applied only to the title in initViews.
        face = Typeface.createFromAsset(context.getAssets(), "fonts/BhashitaComplexBoldEnglish.ttf");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barcode_scanner_dialog);
        // The back key and outside taps do not close the dialog. Only the back button or a decoded
        // result closes it.
        this.setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The width is forced to match the parent and the window is pinned to the top, on a
        // transparent background, so the layout rather than the dialog frame sets the visible
        // area.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.TOP);
        // Order matters: initObjects and initListeners dereference the fields that initViews
        // assigns.
        initViews();
        initObjects();
        initListeners();
        LayoutInflater inflater = getLayoutInflater();
        layout = inflater.inflate(R.layout.toast_layout, (ViewGroup) this.findViewById(R.id.toastText));
        text = layout.findViewById(R.id.toastText);
    }

    private void initViews() {
        TextView textViewTitle = findViewById(R.id.paymentTitle);
        textViewTitle.setTypeface(face);
        textViewTitle.setText(context.getResources().getString(R.string.barcode_layout_scan_your_product_barcode));
        backButton = findViewById(R.id.back_payment);
        decoratedBarcodeView = findViewById(R.id.barcode_scanner);
        buttonReScanBarCode = findViewById(R.id.barCodeReScan);
        buttonToggleCamera = findViewById(R.id.barCodeToggleCamera);
        buttonToggleFlash = findViewById(R.id.barCodeToggleFlash);
    }

    private void initObjects() {
        isFlashOn = false;
        isCameraFront = false;
        initQrBarCode();
    }

    /**
     * Wires the on-screen buttons. The re-scan button resumes the scanner view, which restarts the
     * preview and decoding after a pause.
     */
    private void initListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        buttonReScanBarCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                decoratedBarcodeView.resume();
            }
        });
        // Without a camera flash feature the button is hidden, though its click listener is still
        // attached.
        if (!hasFlash()) {
            buttonToggleFlash.setVisibility(View.GONE);
        }
        buttonToggleFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFlashlight();
            }
        });
        // The camera toggle is only given a listener when a front-facing camera exists; otherwise
        // it is hidden.
        if (!hasFrontCamera()) {
            buttonToggleCamera.setVisibility(View.GONE);
        } else {
            buttonToggleCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchCamera();
                }
            });
        }
    }

    /**
     * Runs for every decode delivered by decodeContinuous. It pauses at once, so no further
     * results arrive before the dialog closes.
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            MediaPlayer mp = MediaPlayer.create(context, R.raw.scanner_beep);
            // Each beep creates its own MediaPlayer, and that player releases itself when playback
            // completes.
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            // The subclass receives the text before the dialog is paused and dismissed.
            getBarcode(result.getText());
            Log.e(QR_TAG, result.getText());
            decoratedBarcodeView.pause();
            dismiss();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    /**
     * Starts the preview and limits decoding to the listed 1D and 2D formats. It then applies
     * options from the activity's intent and begins continuous decoding with callback.
     */
    public void initQrBarCode() {
        decoratedBarcodeView.resume();

        List<BarcodeFormat> formats = Arrays.asList(
                CODE_39,
                CODE_93,
                CODE_128,
                QR_CODE,
                UPC_EAN_EXTENSION,
                UPC_A,
                UPC_E,
                RSS_14,
                RSS_EXPANDED,
                AZTEC,
                CODABAR,
                DATA_MATRIX,
                EAN_8,
                EAN_13,
                ITF,
                MAXICODE,
                PDF_417
        );
        decoratedBarcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        // Reads scanner options from the host activity's intent.
        decoratedBarcodeView.initializeFromIntent(activity.getIntent());
        // Decoding keeps calling callback for every result until the view is paused.
        decoratedBarcodeView.decodeContinuous(callback);
    }

    /**
     * Checks only the device-wide flash feature, not whether the camera currently in use has a
     * flash.
     */
    private boolean hasFlash() {
        PackageManager packageManager = getContext().getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Flips isFlashOn, sets the torch to match and swaps the button icon between flash_on and
     * flash_off.
     */
    public void switchFlashlight() {
        if (isFlashOn) {
            isFlashOn = false;
            decoratedBarcodeView.setTorchOff();
            buttonToggleFlash.setImageResource(R.drawable.flash_off);
        } else {
            isFlashOn = true;
            decoratedBarcodeView.setTorchOn();
            buttonToggleFlash.setImageResource(R.drawable.flash_on);
        }
    }

    /**
     * Walks every camera index with the Camera API and returns true at the first front-facing one.
     * It returns false when there are zero cameras.
     */
    private boolean hasFrontCamera() {
        int numCams = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numCams; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flag is flipped before the switch: leaving front mode requests camera id 0 and entering
     * it requests id 1. pauseAndWait blocks until the current camera is closed, so the new
     * settings apply to a fresh open on resume.
     */
    public void switchCamera() {
        if (isCameraFront) {
            isCameraFront = false;
            decoratedBarcodeView.pauseAndWait();
            CameraSettings cameraSettings = new CameraSettings();
            try {
                cameraSettings.setRequestedCameraId(0);
                decoratedBarcodeView.getBarcodeView().setCameraSettings(cameraSettings);
                decoratedBarcodeView.resume();
            } catch (Exception e) {
                // Any exception is only logged, and isCameraFront keeps the value it was flipped
                // to above.
                Log.i("TAG", "onClick: " + e.getMessage());
            }
        } else {
            isCameraFront = true;
            decoratedBarcodeView.pauseAndWait();
            CameraSettings cameraSettings = new CameraSettings();
            try {
                cameraSettings.setRequestedCameraId(1);
                decoratedBarcodeView.getBarcodeView().setCameraSettings(cameraSettings);
                decoratedBarcodeView.resume();
            } catch (Exception e) {
                Log.i("TAG", "onClick: " + e.getMessage());
            }
        }
    }
    /**
     * Receives the decoded text once per successful scan, just before the dialog dismisses itself.
     */
    public abstract void getBarcode(String barcode);
}
